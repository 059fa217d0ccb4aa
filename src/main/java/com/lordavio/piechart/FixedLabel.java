/*
 * Supplies CenterText with a label that never animates: the same main string is returned whether
 * CenterText asks for the static label or for a formatted value. Instances come only from
 * FixedLabelBuilder, which ChartController reaches through the Factory interface's create method.
 */
package com.lordavio.piechart;

public class FixedLabel implements PieChartTextBuilder {
    private String mainText;
    private String subText;

    private int color;

    private int textSize;

    private int subTextSize;

    private int subTextOffset;

    private FixedLabel(FixedLabelBuilder builder) {
        this.color = builder.color;
        this.mainText = builder.mainText;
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
        // Returning false sends CenterText to getLabel, so the text stays fixed during the sweep.
        return false;
    }

    @Override
    public String getLabel() {
        return mainText;
    }

    @Override
    public String formatValue(float value) {
        // The progress value is ignored, which gives the same text as getLabel.
        return mainText;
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

    /**
     * Fluent builder with setters only for colour, main text and text size. The subtitle therefore
     * stays null and the sub size and offset stay 0, so CenterText draws the main line alone at
     * the centre.
     */
    public static class FixedLabelBuilder implements PieChartTextBuilder.Factory {
        private String mainText;
        private String subText;

        private int color;

        private int textSize;

        private int subTextSize;

        private int subTextOffset;

        @Override
        public PieChartTextBuilder create() {
            return build();
        }

        public FixedLabelBuilder setColor(int color) {
            this.color = color;
            return this;
        }

        public FixedLabelBuilder setMainText(String mainText) {
            this.mainText = mainText;
            return this;
        }

        public FixedLabelBuilder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public FixedLabel build() {
            return new FixedLabel(this);
        }
    }
}
