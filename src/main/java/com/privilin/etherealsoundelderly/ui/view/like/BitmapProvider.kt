/*
 * Supplies emoji, digit and state bitmaps decoded from drawable resources, sharing one LruCache
 * between all three kinds. Emoji entries are keyed by array index. Digit and state entries are
 * keyed by the resource id ORed with a fixed high-bit constant.
 */
package com.privilin.etherealsoundelderly.ui.view.like

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import com.privilin.etherealsoundelderly.R
import java.util.Random

class BitmapProvider(private val context: Context) {
    /**
     * (1 shl 28) * 7 = 0x70000000.
     */
    private val bitmapMaxKey = (1 shl 28) * 7
    /**
     * (1 shl 30) * 2 overflows Int to Int.MIN_VALUE, i.e. only the sign bit set.
     */
    private val maxValue = (1 shl 30) * 2

    /**
     * The max size 4 is counted in the units sizeOf returns, which are kilobytes of pixel rows.
     */
    private val bitmapLruCache = object : LruCache<Int, Bitmap>(4) {
        override fun sizeOf(key: Int, bitmap: Bitmap): Int {
            // For example, a 100x100 ARGB_8888 bitmap has rowBytes 400, so 400 * 100 / 1024 = 39.
            return bitmap.rowBytes * bitmap.height / 1024
        }
    }

    /**
     * Each read picks one of the ten emoji at random, so two reads may return different bitmaps.
     */
    val emojiBitmap: Bitmap
            get() {
        val random = Random()
        val nextInt = random.nextInt(emojiArray.size)
        var bitmap: Bitmap? = bitmapLruCache.get(nextInt)
        if (bitmapLruCache.get(nextInt) == null) {
            bitmap = BitmapFactory.decodeResource(context.resources, emojiArray[nextInt])
            bitmapLruCache.put(nextInt, bitmap)
        }
        return bitmap!!
    }

    fun getNumberBitmap(number: Int): Bitmap {

        // An out-of-range number, e.g. 12, decodes digit 0 and bypasses the cache.
        if (number < 0 || number >= numberArray.size) {
            return BitmapFactory.decodeResource(context.resources, numberArray[0])
        }
        var bitmap: Bitmap? = bitmapLruCache.get(bitmapMaxKey or numberArray[number])
        if (bitmap != null) {
            return bitmap
        }
        bitmap = BitmapFactory.decodeResource(context.resources, numberArray[number])
        bitmapLruCache.put(bitmapMaxKey or numberArray[number], bitmap)
        return bitmap
    }

    fun getStateBitmap(state: Int): Bitmap {
        var index = 0
        // A state of 20 or less picks index 0, 21..40 picks index 1 and above 40 picks index 2;
        // e.g. 35 gives index 1.
        if (state > 20) {
            if (state > 40) {
                index = 2
            } else {
                index = 1
            }
        }

        var bitmap: Bitmap? = bitmapLruCache.get(maxValue or stateArray[index])
        if (bitmap != null) {
            return bitmap
        }
        bitmap = BitmapFactory.decodeResource(context.resources, stateArray[index])
        bitmapLruCache.put(maxValue or stateArray[index], bitmap)

        return bitmap
    }

    companion object {

        /**
         * 表情数组 10个表情
         */
        private val emojiArray =
            intArrayOf(
                R.drawable.like_emoji_1, R.drawable.like_emoji_2, R.drawable.like_emoji_3,
                R.drawable.like_emoji_4, R.drawable.like_emoji_5, R.drawable.like_emoji_6,
                R.drawable.like_emoji_7, R.drawable.like_emoji_8, R.drawable.like_emoji_9,
                R.drawable.like_emoji_10
            )

        /**
         * 数字数组 10个数字
         */
        private val numberArray =
            intArrayOf(
                R.drawable.like_number_0, R.drawable.like_number_1, R.drawable.like_number_2,
                R.drawable.like_number_3, R.drawable.like_number_4, R.drawable.like_number_5,
                R.drawable.like_number_6, R.drawable.like_number_7, R.drawable.like_number_8,
                R.drawable.like_number_9
            )

        /**
         * 屏幕上的文本数组
         */
        private val stateArray =
            intArrayOf(

                R.drawable.like_state_praise, R.drawable.like_state_awesome,
                R.drawable.like_state_incredible
            )
    }


}
