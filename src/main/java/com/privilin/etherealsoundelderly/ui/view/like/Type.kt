package com.privilin.etherealsoundelderly.ui.view.like

/**
 * 动画类型: emojiType 抛出的表情, textType 连击数字和评价文字
 */
enum class Type {
    emojiType, textType
}
