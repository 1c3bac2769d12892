// Stands in for the cloud phone SDK's decoder capability record (com.nortetec).
package com.nortetec.base.report;

public class DecoderInfo {
    private String errorMessage;
    private boolean supportH265;
    private String h264DecoderName;
    private int h264MaxWidth;
    private int h264MaxHeight;
    private String h265DecoderName;
    private int h265MaxWidth;
    private int h265MaxHeight;

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setSupportH265(boolean supportH265) {
        this.supportH265 = supportH265;
    }

    public void setH264DecoderName(String h264DecoderName) {
        this.h264DecoderName = h264DecoderName;
    }

    public void setH264MaxWidth(int h264MaxWidth) {
        this.h264MaxWidth = h264MaxWidth;
    }

    public void setH264MaxHeight(int h264MaxHeight) {
        this.h264MaxHeight = h264MaxHeight;
    }

    public void setH265DecoderName(String h265DecoderName) {
        this.h265DecoderName = h265DecoderName;
    }

    public void setH265MaxWidth(int h265MaxWidth) {
        this.h265MaxWidth = h265MaxWidth;
    }

    public void setH265MaxHeight(int h265MaxHeight) {
        this.h265MaxHeight = h265MaxHeight;
    }
}
