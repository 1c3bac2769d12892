// Stands in for the cloud-play SDK's (com.privilin.hmcp) custom input operation list.
package com.privilin.hmcp.beans;

import android.graphics.Point;

import java.util.ArrayList;

public class HMInputOpData {

    public enum HMOneInputOPData_InputOP {
        HMOneInputOPData_InputOP_OpKeyDown,
        HMOneInputOPData_InputOP_OpKeyUp,
        HMOneInputOPData_InputOP_OpMouseMove,
        HMOneInputOPData_InputOP_OpMouseButtonLeft,
        HMOneInputOPData_InputOP_OpMouseButtonRight,
        HMOneInputOPData_InputOP_OpMouseButtonMiddle,
        HMOneInputOPData_InputOP_OpMouseWheel
    }

    public static class HMOneInputOPData {
        public HMOneInputOPData_InputOP inputOp;
        public int value;
        public Point mousePosition;
        public Point cursorPosition;
    }

    public final ArrayList<HMOneInputOPData> opListArray = new ArrayList<>();
}
