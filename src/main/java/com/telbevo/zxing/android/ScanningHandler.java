/*
 * Runs a decode loop between the thread that built this handler and a dedicated decode thread. The
 * camera posts one frame to decodeHandler, and decode answers with DECODE_SUCCEEDED or
 * DECODE_FAILED to this handler. handleMessage then asks for the next frame after a miss, or
 * passes a read to the activity and waits for a restart. quitSynchronously must be called to stop
 * the preview and end the decode thread.
 */
package com.telbevo.zxing.android;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.telbevo.sdk.ui.ScanningActivity;
import com.telbevo.zxing.camera.CameraManager;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * Drives the scan: preview frames are decoded one at a time on a background thread until a code
 * is read, which goes to ScanningActivity.handleDecode. restartPreviewAndDecode, or message 101,
 * starts the next round.
 */
public final class ScanningHandler extends Handler {
	private static final int RESTART_PREVIEW = 101;
	private static final int DECODE = 1;
	private static final int DECODE_SUCCEEDED = 2;
	private static final int DECODE_FAILED = 3;

	/**
	 * PREVIEW means a frame request or decode is under way, SUCCESS means the loop is idle after a
	 * read, and DONE means quitSynchronously has run.
	 */
	private enum State {
		PREVIEW, SUCCESS, DONE
	}

	private final ScanningActivity activity;
	private final CameraManager cameraManager;
	/**
	 * Used only on the decode thread, after the constructor has set its hints.
	 */
	private final MultiFormatReader reader = new MultiFormatReader();
	private final HandlerThread decodeThread = new HandlerThread("telbevo_decode");
	private final Handler decodeHandler;
	private State state;

	/**
	 * Without formats only QR codes are read; characterSet may be null.
	 */
	public ScanningHandler(ScanningActivity activity, Collection<BarcodeFormat> decodeFormats,
						   Map<DecodeHintType, ?> baseHints, String characterSet, CameraManager cameraManager) {
		this.activity = activity;
		this.cameraManager = cameraManager;
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		if (baseHints != null) {
			hints.putAll(baseHints);
		}
		hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats == null || decodeFormats.isEmpty()
				? EnumSet.of(BarcodeFormat.QR_CODE) : decodeFormats);
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		reader.setHints(hints);
		// The thread must be started first, because getLooper returns null for a thread that has
		// not started.
		decodeThread.start();
		decodeHandler = new Handler(decodeThread.getLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == DECODE) {
					decode((byte[]) msg.obj, msg.arg1, msg.arg2);
				}
			}
		};
		// Starting in SUCCESS lets the restartPreviewAndDecode call below pass its check and make
		// the first frame request. The preview must be started first because requestPreviewFrame
		// does nothing while the camera is not previewing.
		state = State.SUCCESS;
		cameraManager.startPreview();
		restartPreviewAndDecode();
	}

	/**
	 * Runs on the decode thread. A read code comes back with a half-size grey picture of the frame.
	 */
	private void decode(byte[] data, int width, int height) {
		// The whole frame is used as the luminance area, with no crop and no mirroring.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
		Result result = null;
		try {
			result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException e) {
			// no code in this frame
		} finally {
			// Resetting after every attempt, found or not, makes the next frame start from a fresh
			// reader.
			reader.reset();
		}
		if (result == null) {
			// Posting to this handler moves the miss back to its thread, where the next frame is
			// requested.
			sendEmptyMessage(DECODE_FAILED);
			return;
		}
		int thumbnailWidth = source.getThumbnailWidth();
		Bundle bundle = new Bundle();
		bundle.putParcelable("barcode_bitmap", Bitmap.createBitmap(source.renderThumbnail(), 0, thumbnailWidth,
				thumbnailWidth, source.getThumbnailHeight(), Bitmap.Config.ARGB_8888));
		// Maps thumbnail coordinates back to the frame: a 640-wide frame with a 320-wide thumbnail
		// gives 320 / 640 = 0.5.
		bundle.putFloat("barcode_scaled_factor", (float) thumbnailWidth / width);
		Message message = obtainMessage(DECODE_SUCCEEDED, result);
		message.setData(bundle);
		message.sendToTarget();
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case RESTART_PREVIEW:
				restartPreviewAndDecode();
				break;
			case DECODE_SUCCEEDED:
				// Returns to SUCCESS so a later restartPreviewAndDecode can begin the next round;
				// no frame is requested here.
				state = State.SUCCESS;
				Result result = (Result) msg.obj;
				Bundle bundle = msg.getData();
				activity.handleDecode(result, (Bitmap) bundle.getParcelable("barcode_bitmap"),
						bundle.getFloat("barcode_scaled_factor"), result.getText());
				break;
			case DECODE_FAILED:
				state = State.PREVIEW;
				// The next frame is requested directly and the state stays PREVIEW, so a restart
				// in the meantime does not add a second request.
				cameraManager.requestPreviewFrame(decodeHandler, DECODE);
				break;
			default:
				break;
		}
	}

	public void quitSynchronously() {
		// Set first so that restartPreviewAndDecode, which acts only in SUCCESS, stops requesting
		// frames.
		state = State.DONE;
		// Stopping the preview also clears the one-shot callback, so no more frames reach
		// decodeHandler.
		cameraManager.stopPreview();
		decodeThread.quit();
		try {
			// Waits up to 500 ms for the decode thread to finish the frame it is working on.
			decodeThread.join(500L);
		} catch (InterruptedException e) {
			// Restores the interrupt flag instead of swallowing it.
			Thread.currentThread().interrupt();
		}
		// Drops outcomes that are already queued, so none reach the activity after quitting.
		removeMessages(RESTART_PREVIEW);
		removeMessages(DECODE_SUCCEEDED);
		removeMessages(DECODE_FAILED);
	}

	/**
	 * Starts decoding again after a read; while frames are already being decoded it does nothing.
	 */
	public void restartPreviewAndDecode() {
		if (state == State.SUCCESS) {
			state = State.PREVIEW;
			cameraManager.requestPreviewFrame(decodeHandler, DECODE);
			activity.drawViewfinder();
		}
	}
}
