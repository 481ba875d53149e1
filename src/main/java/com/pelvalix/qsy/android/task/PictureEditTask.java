/*
 * AsyncTask base for picture edits: doInBackground copies the input bitmap, inverts the activity
 * image view's matrix and lets the subclass drawOn that copy. onPostExecute then hands the copy to
 * onResult on the main thread. Subclasses supply both methods, and execute must receive the bitmap
 * as its first argument.
 */
package com.pelvalix.qsy.android.task;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.AsyncTask;

import com.pelvalix.qsy.android.activity.PictureEditActivity;
import com.pelvalix.qsy.android.util.Matrix3x3;

/**
 * 图片处理task
 */
public abstract class PictureEditTask extends AsyncTask<Bitmap, Void, Bitmap> {

    private PictureEditActivity activity;

    public PictureEditTask(PictureEditActivity activity) {
        this.activity = activity;
    }

    /**
     * 在后台线程中，用图片控件矩阵的逆矩阵在Bitmap副本的画布上绘制
     */
    public abstract void drawOn(Canvas cv, Matrix m);

    /**
     * 获取在后台执行了drawOn后的Bitmap副本，并回调
     */
    public abstract void onResult(Bitmap result);

    @Override
    protected Bitmap doInBackground(Bitmap... params) {

        Matrix mTempMatrix = activity.mainImage.getImageViewMatrix();
        Bitmap mBitmap = params[0];

        // The copy is mutable so Canvas can draw on it, and edits never touch the source bitmap.
        final Bitmap copy = Bitmap.createBitmap(mBitmap).copy(Bitmap.Config.ARGB_8888, true);
        final Canvas canvas = new Canvas(copy);

        float[] mImageMatrix;
        mImageMatrix = new float[9];
        mTempMatrix.getValues(mImageMatrix);
        Matrix3x3 m = new Matrix3x3(mImageMatrix);
        // The view matrix maps bitmap pixels to the screen, and its inverse maps screen points
        // back. For example, a view scale of 2 becomes 0.5, so a point at view x 200 lands on
        // pixel 100, ignoring translation.
        m = m.invert();
        Matrix inverseMatrix = new Matrix();
        inverseMatrix.setValues(m.getValues());

        drawOn(canvas, inverseMatrix);

        return copy;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        onResult(bitmap);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        if (activity.isFinishing()) {
            return;
        }

    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @TargetApi(11)
    @Override
    protected void onCancelled(Bitmap bitmap) {
        super.onCancelled(bitmap);
    }

}
