// Stands in for the cloud phone SDK's decoder capability record (com.nortetec).
package com.nortetec.base.report;

public class DecoderInfo {
    public void setErrorMessage(String text) {
    }

    public void setSupportH265(boolean enable) {
    }

    public void setH264DecoderName(String text) {
    }

    public void setH264MaxWidth(int value) {
    }

    public void setH264MaxHeight(int value) {
    }

    public void setH265DecoderName(String text) {
    }

    public void setH265MaxWidth(int value) {
    }

    public void setH265MaxHeight(int value) {
    }
}
