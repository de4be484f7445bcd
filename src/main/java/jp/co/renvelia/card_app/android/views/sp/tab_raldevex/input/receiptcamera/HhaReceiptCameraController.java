package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.receiptcamera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.Arrays;

import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;

/**
 * レシート撮影画面の背面カメラ(camera2)を開き、プレビューと静止画の撮影を行います。
 * 撮影した画像は JPEG で画面の ImageReader.OnImageAvailableListener に渡します。
 * 画面はプレビュー面(TextureView.SurfaceTextureListener)と画像の受け取りを実装します。
 */
public class HhaReceiptCameraController {

    private static final String TAG = "HhaReceiptCameraController";

    private static final HhaReceiptCameraController INSTANCE = new HhaReceiptCameraController();

    private TextureView textureView;
    private CameraCaptureSession.CaptureCallback captureCallback;
    private HandlerThread cameraThread;
    private Handler cameraHandler;
    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    private ImageReader imageReader;
    private String cameraId;
    /** 撮影できるカメラがあり、カメラの権限がある場合に true */
    private boolean ready;
    /** プレビューの結果が届いてから撮影できる */
    private boolean previewRunning;

    private HhaReceiptCameraController() {
    }

    public static HhaReceiptCameraController getInstance() {
        return INSTANCE;
    }

    /**
     * 背面カメラを開きます。プレビュー面がまだ無い場合は、面ができた時(onSurfaceAvailable)に開きます。
     */
    public <A extends Context & TextureView.SurfaceTextureListener & ImageReader.OnImageAvailableListener>
    void openCamera(A activity, TextureView textureView,
                           CameraCaptureSession.CaptureCallback captureCallback) {
        this.textureView = textureView;
        this.captureCallback = captureCallback;
        CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        cameraId = findBackCamera(manager);
        ready = cameraId != null && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
        if (textureView.isAvailable()) {
            onSurfaceAvailable(activity, textureView.getWidth(), textureView.getHeight());
        } else {
            textureView.setSurfaceTextureListener(activity);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public <A extends Context & ImageReader.OnImageAvailableListener>
    void onSurfaceAvailable(A activity, int width, int height) {
        if (!ready || cameraDevice != null) {
            return;
        }
        CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            Size size = largestJpegSize(manager.getCameraCharacteristics(cameraId));
            imageReader = ImageReader.newInstance(size.getWidth(), size.getHeight(), ImageFormat.JPEG, 1);
            // 画面の処理は画面を触るため、メインスレッドで受け取る
            imageReader.setOnImageAvailableListener(activity, new Handler(Looper.getMainLooper()));
            cameraThread = new HandlerThread(TAG);
            cameraThread.start();
            cameraHandler = new Handler(cameraThread.getLooper());
            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(@NonNull CameraDevice camera) {
                    if (cameraHandler == null || cameraHandler.getLooper() != Looper.myLooper()) {
                        camera.close();
                        return;
                    }
                    cameraDevice = camera;
                    startPreview(width, height);
                }

                @Override
                public void onDisconnected(@NonNull CameraDevice camera) {
                    camera.close();
                    cameraDevice = null;
                }

                @Override
                public void onError(@NonNull CameraDevice camera, int error) {
                    camera.close();
                    cameraDevice = null;
                    ready = false;
                }
            }, cameraHandler);
        } catch (CameraAccessException | SecurityException | IllegalArgumentException e) {
            LogFacade.errorThrowable(TAG, e);
            ready = false;
        }
    }

    public void onSurfaceSizeChanged(Context activity, int width, int height) {
        SurfaceTexture texture = (textureView != null) ? textureView.getSurfaceTexture() : null;
        if (texture != null) {
            texture.setDefaultBufferSize(width, height);
        }
    }

    /**
     * プレビューの結果が届くとプレビューが動いているとみなします。
     */
    public void onCaptureResult(Context activity, CaptureResult result) {
        previewRunning = captureSession != null;
    }

    public void takePicture() {
        if (!previewRunning || cameraDevice == null) {
            return;
        }
        try {
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.addTarget(imageReader.getSurface());
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            captureSession.capture(builder.build(), captureCallback, cameraHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            LogFacade.errorThrowable(TAG, e);
        }
    }

    public void closeCamera() {
        previewRunning = false;
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        if (cameraThread != null) {
            cameraThread.quitSafely();
            cameraThread = null;
            cameraHandler = null;
        }
    }

    private void startPreview(int width, int height) {
        SurfaceTexture texture = textureView.getSurfaceTexture();
        if (texture == null) {
            return;
        }
        texture.setDefaultBufferSize(width, height);
        final Surface previewSurface = new Surface(texture);
        try {
            cameraDevice.createCaptureSession(Arrays.asList(previewSurface, imageReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(@NonNull CameraCaptureSession session) {
                            if (cameraDevice == null) {
                                return;
                            }
                            captureSession = session;
                            try {
                                CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                                builder.addTarget(previewSurface);
                                builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                                session.setRepeatingRequest(builder.build(), captureCallback, cameraHandler);
                            } catch (CameraAccessException | IllegalStateException e) {
                                LogFacade.errorThrowable(TAG, e);
                            }
                        }

                        @Override
                        public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                            ready = false;
                        }
                    }, cameraHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            LogFacade.errorThrowable(TAG, e);
        }
    }

    private static String findBackCamera(CameraManager manager) {
        try {
            for (String id : manager.getCameraIdList()) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    return id;
                }
            }
        } catch (CameraAccessException e) {
            LogFacade.errorThrowable(TAG, e);
        }
        return null;
    }

    private static Size largestJpegSize(CameraCharacteristics characteristics) {
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Size largest = null;
        if (map != null) {
            for (Size size : map.getOutputSizes(ImageFormat.JPEG)) {
                if (largest == null
                        || (long) size.getWidth() * size.getHeight() > (long) largest.getWidth() * largest.getHeight()) {
                    largest = size;
                }
            }
        }
        return largest != null ? largest : new Size(1280, 960);
    }
}
