/*
 * Image editing panel that shows a bitmap in a fit-to-screen preview, lets the user drag a crop
 * frame over it and rotate it in quarter turns, and hands the cropped result to a CropListener.
 * setBitmap must be called first: it keeps the original in mBitmap and the current working image
 * in changeBitmap. Rotation renders mBitmap on a background RotateTask and swaps the result into
 * changeBitmap. Cropping maps the on-screen crop frame back into bitmap pixels in CropTask. The
 * rotate and isCrop fields decide whether the restore and crop buttons act and how they are
 * styled.
 */
package com.pelvalix.qsy.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.util.Matrix3x3;
import com.pelvalix.qsy.android.view.imagezoom.ImageViewTouch;
import com.pelvalix.qsy.android.view.imagezoom.ImageViewTouchBase;

public class PicCropView extends SimpleLinearLayout {

    @Bind(R.id.reducBtn)
    TextView reducBtn;
    @Bind(R.id.rotateBtn)
    TextView rotateBtn;
    @Bind(R.id.cancelBtn)
    TextView cancelBtn;
    @Bind(R.id.cropBtn)
    TextView cropBtn;
    @Bind(R.id.testView)
    ImageViewTouch testView;
    @Bind(R.id.cropView)
    CropImageView cropView;

    @Bind(R.id.rotatePanel)
    RotateImageView rotatePanel;

    public PicCropView(Context context) {
        super(context);

    }

    public PicCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        super.initViews();
        this.contentView = LinearLayout.inflate(mContext, R.layout.view_pic_crop, this);
        ButterKnife.bind(this);
    }

    /**
     * Restore and crop do nothing until the image has been rotated (rotate is 90, 180 or 270) or
     * the crop frame has been moved. Cancel always clears state before telling the listener.
     */
    @OnClick({R.id.reducBtn, R.id.rotateBtn, R.id.cancelBtn, R.id.cropBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reducBtn:
                if (rotate>0||isCrop){
                    resetBitmap();
                }
                break;
            case R.id.rotateBtn:
                applyRotateImage();
                break;
            case R.id.cancelBtn:
                reset();
                if (listener!=null){
                    listener.onCancel();
                }
                break;
            case R.id.cropBtn:
                if (rotate>0||isCrop){
                    applyCropImage();
                }

                break;
        }
    }

    /**
     * mBitmap stays the untouched input. changeBitmap is the image shown in the preview and is the
     * same object as mBitmap until a rotation finishes. rotate holds the current quarter-turn
     * angle in degrees.
     */
    private Bitmap mBitmap;
    private Bitmap changeBitmap;
    private boolean isCrop = false;
    private int rotate = 0;
    private RectF mRectF;

    /**
     * The crop frame is sized from testView.getBitmapRect inside post, so the rectangle is read
     * after the preview has handled the new bitmap rather than before.
     */
    public void setBitmap(Bitmap bitmap, RectF newRect) {
        this.mBitmap = bitmap;
        this.changeBitmap = bitmap;
        this.mRectF = newRect;
        testView.setImageBitmap(mBitmap);
        testView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        testView.setScaleEnabled(false);

        cropView.post(new Runnable() {
            @Override
            public void run() {
                RectF bitmapRect = testView.getBitmapRect();
                cropView.setCropRect(bitmapRect);
            }
        });
        // Any change reported by the crop frame stores the flag and styles the restore button as
        // selected, which lets restore and crop act in onViewClicked.
        cropView.setListener(new CropImageView.CropChangeListener() {
            @Override
            public void onCropChanged(boolean isCrop) {
                PicCropView.this.isCrop = isCrop;
                reducBtn.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_reduce_selected), null, null, null);
                reducBtn.setTextColor(mContext.getResources().getColor(R.color.white));
                cropBtn.setTextColor(mContext.getResources().getColor(R.color.color_crop_btn_text));
            }

        });
        rotatePanel.addBit(mBitmap, mRectF);
        rotatePanel.reset();
    }

    private void changeBitmap(Bitmap bitmap) {
        changeBitmap = bitmap;
        testView.setImageBitmap(bitmap);
        cropView.post(new Runnable() {
            @Override
            public void run() {
                RectF bitmapRect = testView.getBitmapRect();
                cropView.setCropRect(bitmapRect);
            }
        });
        rotatePanel.addBit(mBitmap, mRectF);
        rotatePanel.reset();
    }

    /**
     * Clears rotation and crop state and returns the buttons to their inactive styles, but leaves
     * the displayed bitmap unchanged; resetBitmap is the path that also restores the original.
     */
    private void reset() {
        rotatePanel.reset();
        rotate = 0;
        isCrop = false;
        reducBtn.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_reduce_normal), null, null, null);
        reducBtn.setTextColor(mContext.getResources().getColor(R.color.color_reduce_btn_text));
        cropBtn.setTextColor(mContext.getResources().getColor(R.color.white));
    }

    private void resetBitmap() {
        changeBitmap = mBitmap;
        testView.setImageBitmap(mBitmap);
        cropView.post(new Runnable() {
            @Override
            public void run() {
                RectF bitmapRect = testView.getBitmapRect();
                cropView.setCropRect(bitmapRect);
            }
        });
        rotatePanel.addBit(mBitmap, mRectF);
        reset();
    }

    /**
     * Steps the angle 0, 90, 180, 270 and back to 0; a value outside these four stays as it is.
     * The panel turns at once while RotateTask renders the bitmap. It always starts from the
     * original mBitmap, so the result is an absolute rotation and is not stacked on the last
     * rendered image.
     */
    public void applyRotateImage() {
        if (rotate == 0) {
            rotate = 90;
        } else if (rotate == 90) {
            rotate = 180;
        } else if (rotate == 180) {
            rotate = 270;
        } else if (rotate == 270) {
            rotate = 0;
        }
        rotatePanel.rotateImage(rotate);
        AsyncTask task = new RotateTask();
        task.execute(new Bitmap[]{mBitmap});
        // the restore button is active while the image is rotated or cropped
        if (rotate > 0) {
            reducBtn.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_reduce_selected), null, null, null);
            reducBtn.setTextColor(mContext.getResources().getColor(R.color.white));
            cropBtn.setTextColor(mContext.getResources().getColor(R.color.color_crop_btn_text));
        } else if (!isCrop) {
            reducBtn.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_reduce_normal), null, null, null);
            reducBtn.setTextColor(mContext.getResources().getColor(R.color.color_reduce_btn_text));
            cropBtn.setTextColor(mContext.getResources().getColor(R.color.white));
        }

    }

    /**
     * CropTask crops changeBitmap, so the cut includes a finished rotation.
     */
    public void applyCropImage() {
        AsyncTask task = new CropTask();
        testView.setDrawingCacheEnabled(true);
        testView.getDrawingCache();
        testView.setDrawingCacheEnabled(false);
        task.execute(new Bitmap[]{changeBitmap});
    }

    public interface CropListener {
        void onCropped(Bitmap bitmap);
        void onCancel();
    }

    private CropListener listener;

    public void setListerner(CropListener listener) {
        this.listener = listener;
    }

    private final class CropTask extends AsyncTask<Bitmap, Void, Bitmap> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        protected void onCancelled(Bitmap bitmap) {
            super.onCancelled(bitmap);

        }

        @Override
        protected Bitmap doInBackground(Bitmap... params) {
            // Example: if the preview draws the bitmap at scale 0.5 shifted down 100 pixels, the
            // crop frame (50,150,250,350) maps through the inverted matrix to (100,100,500,500).
            // That gives a 400 by 400 cut starting at pixel (100,100).
            RectF rectF = cropView.getCropRect();
            //将裁剪框的坐标，通过坐标转化转为圖片上的坐标(坐标系与图片左上角到右下角的坐标不同，圖片显示的时候有可能是FITWIDTH，也可能是fitheight)
            Matrix matrix = testView.getImageViewMatrix();
            // Matrix3x3 inverts the nine values of the image matrix, and the result is copied back
            // into an android Matrix so mapRect can apply it.
            float[] data = new float[9];
            matrix.getValues(data);
            Matrix3x3 matrix3x3 = new Matrix3x3(data);
            matrix3x3 = matrix3x3.invert();
            Matrix savedMatrix = new Matrix();
            savedMatrix.setValues(matrix3x3.getValues());
            savedMatrix.mapRect(rectF);
            return Bitmap.createBitmap(params[0],(int) rectF.left,(int) rectF.top,(int) rectF.width(),(int) rectF.height());
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // On success the listener gets the cropped bitmap first, and then rotation and crop
            // state are cleared.
            if (bitmap == null) return;
            if (listener != null)
                listener.onCropped(bitmap);
            reset();
        }

    }

    private final class RotateTask extends AsyncTask<Bitmap, Void, Bitmap> {

        @Override
        protected void onCancelled(Bitmap bitmap) {
            super.onCancelled(bitmap);
        }

        private RectF newRect;
        private float angle;

        /**
         * onPreExecute runs on the main thread, so the target rectangle and angle are read from
         * the rotate panel there and kept for doInBackground.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            newRect = new RectF(rotatePanel.getImageNewRect());
            angle = rotatePanel.getRotateAngle();
        }

        @Override
        protected Bitmap doInBackground(Bitmap... params) {
            RectF rectf = newRect;
            Bitmap image = params[0];
            Bitmap bm = Bitmap.createBitmap((int) rectf.width(), (int) rectf.height(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bm);
            // The image is centered on the canvas and then rotated about the canvas center. For a
            // 400 by 200 image at 90 degrees with a 200 by 400 newRect, dst is (-100,100,300,300),
            // and turning it about (100,200) places it exactly over the canvas.
            int dstX = image.getWidth() >> 1;
            int dstY = image.getHeight() >> 1;

            RectF dst = new RectF(rectf.width() / 2 - dstX, rectf.height() / 2 - dstY, rectf.width() / 2 - dstX + image.getWidth(),
                    rectf.height() / 2 - dstY + image.getHeight());

            canvas.save();
            float degree = angle;
            canvas.rotate(degree, rectf.width() / 2, rectf.height() / 2);
            canvas.drawBitmap(image, new Rect(0, 0, image.getWidth(), image.getHeight()), dst, null);
            canvas.restore();
            return bm;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (bitmap == null) return;

            // The rotated result becomes changeBitmap and the preview, and the crop frame is
            // fitted to it again.
            changeBitmap(bitmap);
        }
    }
}
