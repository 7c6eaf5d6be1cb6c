/*
 * Renders text as a square QR code bitmap with ZXing. Each set module of the BitMatrix becomes the
 * black colour and each clear one the white colour, written row by row into an ARGB_8888 bitmap of
 * size by size pixels. The logo variant encodes at error correction level H and overwrites a
 * centred square with a scaled logo. That square is sized by the static IMAGE_HALFWIDTH, which
 * every call to the logo variant resets to size / 10. An encoding failure is printed and null is
 * returned.
 */
package com.privilin.etherealsoundelderly.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QRCodeUtil {

    /**
     * Half the side of the centre logo in pixels. The initial 50 is replaced by size / 10 on each
     * logo call, so a 500 pixel code gets a logo about 100 pixels across.
     */
    private static int IMAGE_HALFWIDTH = 50;//宽度值，影响中间图片大小

    /**
     * @param url:二维码包含的文字
     * @param size:二维码宽高大小
     * @param black:二维码黑色部分
     * @param white:二维码空白部分
     */

    public static Bitmap createQRCode(String url, int size, int black, int white) {
        try {
            Hashtable<EncodeHintType, String> hashtable = new Hashtable();
            hashtable.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // A margin of "0" removes the quiet zone, so the modules fill the whole bitmap. No
            // error correction level is set here.
            hashtable.put(EncodeHintType.MARGIN, "0");
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix matrix = writer.encode(url, BarcodeFormat.QR_CODE, size, size,hashtable);
            // Pixels are indexed y * size + x. For size 200, the module at x 3, y 2 lands at index
            // 403.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * size + x] = black;
                    } else {
                        pixels[y * size + x] = white;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    //设置logo        url:二维码包含的文字
    //size：二维码宽高大小
    //   * @param bitLogo：Logo图标
    //black:二维码黑色部分    white:二维码空白部分
    public Bitmap createQRCodeWithLogo(String url, int size, Bitmap bitLogo, int black, int white) {
        try {
            // Reset on every call, so the logo square scales with the requested size.
            IMAGE_HALFWIDTH = size / 10;
            Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H is ZXing's highest error correction, roughly 30 percent recovery, which
            // keeps the code readable under the logo.
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix bitMatrix = writer.encode(url, BarcodeFormat.QR_CODE, size, size, hst);
            int halfW = size / 2;
            int halfH = size / 2;
            Matrix m = new Matrix();
            // The factors bring the logo to 2 * IMAGE_HALFWIDTH pixels per side. With size 500 the
            // half width is 50, so a 400 by 200 logo scales by 0.25 and 0.5 to 100 by 100.
            float sx = (float) 2 * IMAGE_HALFWIDTH / bitLogo.getWidth();
            float sy = (float) 2 * IMAGE_HALFWIDTH / bitLogo.getHeight();
            m.setScale(sx, sy);//设置缩放信息
            //将logo图片按martix设置的信息缩放
            bitLogo = Bitmap.createBitmap(bitLogo, 0, 0, bitLogo.getWidth(), bitLogo.getHeight(), m, false);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // The strict bounds give a square of 2 * half - 1 pixels. For example, with
                    // halfW 250 and half 50, x runs from 201 to 299, which reads logo columns 1 to
                    // 99. Rows are indexed by size, the width of the returned bitmap.
                    if (x > halfW - IMAGE_HALFWIDTH && x < halfW + IMAGE_HALFWIDTH
                            && y > halfH - IMAGE_HALFWIDTH && y < halfH + IMAGE_HALFWIDTH) {
                        //该位置用于存放图片信息
                        //记录图片每个像素信息
                        pixels[y * size + x] = bitLogo.getPixel(x - halfW
                                + IMAGE_HALFWIDTH, y - halfH + IMAGE_HALFWIDTH);
                    } else {
                        // Outside the logo square, the colours are mapped exactly as in
                        // createQRCode.
                        if (bitMatrix.get(x, y)) {
                            pixels[y * size + x] = black;
                        } else {
                            pixels[y * size + x] = white;
                        }
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
}
