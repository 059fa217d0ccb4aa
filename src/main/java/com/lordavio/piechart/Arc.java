package com.lordavio.piechart;

/**
 * One slice as drawn: from its start angle to its end angle, in degrees clockwise from the top.
 */
class Arc {

    private final int start;
    private final int end;
    private final int color;

    Arc(int start, int end, int color) {
        this.start = start;
        this.end = end;
        this.color = color;
    }

    int getStart() {
        return start;
    }

    int getEnd() {
        return end;
    }

    int getColor() {
        return color;
    }
}
