package com.mivazo.utilities.tooltip

/**
 * How a Tooltip may be closed by touch: insidePress closes it on a tap on the bubble.
 */
class TooltipOptions private constructor(val insidePress: Boolean) {

    class Builder {
        private var insidePress = false

        fun insidePress(value: Boolean): Builder {
            insidePress = value
            return this
        }

        fun build(): TooltipOptions = TooltipOptions(insidePress)
    }
}
