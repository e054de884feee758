// Stand-in for AndEngine's ScreenCapture: on the next update, writes a plain PNG of the asked
// size (there is no renderer here to take pixels from) and calls back.
package org.andengine.entity.util;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import org.andengine.entity.Entity;

public class ScreenCapture extends Entity {
	private static final byte[] PNG_SIGNATURE = { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n' };
	private static final byte[] PLAIN_RGB = { (byte) 0xF6, (byte) 0xE7, (byte) 0xD8 };

	private int mCaptureWidth, mCaptureHeight;
	private String mFilePath;
	private IScreenCaptureCallback mCallback;

	/**
	 * The capture x and y go unused here, whereas AndEngine's version reads the rendered pixels of
	 * the rectangle at that offset.
	 */
	public void capture(final int pCaptureX, final int pCaptureY, final int pCaptureWidth, final int pCaptureHeight,
			final String pFilePath, final IScreenCaptureCallback pScreenCaptureCallback) {
		this.mCaptureWidth = pCaptureWidth;
		this.mCaptureHeight = pCaptureHeight;
		this.mFilePath = pFilePath;
		this.mCallback = pScreenCaptureCallback;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		final IScreenCaptureCallback callback = this.mCallback;
		if (callback == null) {
			return;
		}
		this.mCallback = null;
		try {
			this.writePng();
			callback.onScreenCaptured(this.mFilePath);
		} catch (final IOException e) {
			callback.onScreenCaptureFailed(this.mFilePath, e);
		}
	}

	private void writePng() throws IOException {
		final byte[] row = new byte[1 + 3 * this.mCaptureWidth];
		for (int i = 1; i < row.length; i += 3) {
			System.arraycopy(PLAIN_RGB, 0, row, i, 3);
		}
		final ByteArrayOutputStream pixels = new ByteArrayOutputStream();
		try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
			for (int y = 0; y < this.mCaptureHeight; y++) {
				deflater.write(row);
			}
		}
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(this.mFilePath))) {
			out.write(PNG_SIGNATURE);
			writeChunk(out, "IHDR", ByteBuffer.allocate(13).putInt(this.mCaptureWidth).putInt(this.mCaptureHeight).put((byte) 8).put((byte) 2).array());
			writeChunk(out, "IDAT", pixels.toByteArray());
			writeChunk(out, "IEND", new byte[0]);
		}
	}

	private static void writeChunk(final DataOutputStream pOut, final String pType, final byte[] pData) throws IOException {
		final byte[] type = pType.getBytes(StandardCharsets.US_ASCII);
		final CRC32 crc = new CRC32();
		crc.update(type);
		crc.update(pData);
		pOut.writeInt(pData.length);
		pOut.write(type);
		pOut.write(pData);
		pOut.writeInt((int) crc.getValue());
	}

	public interface IScreenCaptureCallback {
		void onScreenCaptured(String pFilePath);

		void onScreenCaptureFailed(String pFilePath, Exception pException);
	}
}
