/*
 * Supplies CenterText with a number plus suffix that can count up from zero to maxValue as the
 * chart animates, with an optional subtitle beneath it. PercentLabelBuilder collects the settings
 * fluently, and build or create copies them into a label that has no setters. The animated flag
 * decides whether CenterText calls formatValue on each frame or shows getLabel's final value.
 */
package com.lordavio.piechart;

public class PercentLabel implements PieChartTextBuilder {
    private boolean animated;
    private int maxValue;
    private String suffix;
    private String subText;

    private int color;

    private int textSize;

    private int subTextSize;

    private int subTextOffset;

    private PercentLabel(PercentLabelBuilder builder) {
        this.color = builder.color;
        this.maxValue = builder.maxValue;
        this.animated = builder.animated;
        this.suffix = builder.suffix;
        this.subText = builder.subText;
        this.textSize = builder.textSize;
        this.subTextSize = builder.subTextSize;
        this.subTextOffset = builder.subTextOffset;
    }

    @Override
    public int getLabelColor() {
        return color;
    }

    @Override
    public boolean showsLabel() {
        // When this is true, CenterText calls formatValue with the eased progress on every frame.
        return animated;
    }

    @Override
    public String getLabel() {
        return maxValue + suffix;
    }

    @Override
    public String formatValue(float value) {
        // Progress above 1 is clamped, so the text never overshoots maxValue.
        if (value > 1) {
            value = 1;
        }
        // e.g. with maxValue 75, suffix "%" and progress 0.5, 37.5 rounds to 38, giving "38%".
        return Math.round(maxValue * value) + suffix;
    }

    @Override
    public String getSubtitle() {
        return subText;
    }

    @Override
    public int getTextSize() {
        return textSize;
    }

    @Override
    public int getSubTextSize() {
        return subTextSize;
    }

    @Override
    public int getSubTextOffset() {
        return subTextOffset;
    }

    public static class PercentLabelBuilder implements PieChartTextBuilder.Factory {
        private int maxValue;
        private String suffix;
        private String subText;

        private boolean animated;

        private int color;

        private int textSize;

        private int subTextSize;

        private int subTextOffset;

        @Override
        public PieChartTextBuilder create() {
            return build();
        }

        public PercentLabelBuilder setColor(int color) {
            this.color = color;
            return this;
        }

        public PercentLabelBuilder setMaxValue(int maxValue) {
            this.maxValue = maxValue;
            return this;
        }

        public PercentLabelBuilder setSuffix(String suffix) {
            this.suffix = suffix;
            return this;
        }

        public PercentLabelBuilder setSubText(String subText) {
            this.subText = subText;
            return this;
        }

        public PercentLabelBuilder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public PercentLabelBuilder setSubTextSize(int subTextSize) {
            this.subTextSize = subTextSize;
            return this;
        }

        public PercentLabelBuilder setSubTextOffset(int subTextOffset) {
            // The sign is flipped so that a positive offset from the caller becomes negative in
            // CenterText, which lifts the main line and pushes the subtitle down. For example, 40
            // is stored as -40, which puts the main baseline 20 above the centre and moves the
            // subtitle 20 further down.
            this.subTextOffset = subTextOffset * -1;
            return this;
        }

        public PercentLabel build() {
            return new PercentLabel(this);
        }
    }
}
