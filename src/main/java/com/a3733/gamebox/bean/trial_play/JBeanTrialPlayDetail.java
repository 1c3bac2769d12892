/*
 * Response wrapper for a trial-play detail: its data part bundles a game, a rule text, a task
 * count and the trial task itself.
 */
package com.a3733.gamebox.bean.trial_play;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanBase;

import java.io.Serializable;

public class JBeanTrialPlayDetail extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Also serves as the element type of the trial-play list bean, so a field change here alters
     * both responses.
     */
    public static class DataBean implements Serializable {
        private BeanGame game;
        private String ruleDesc;
        /**
         * Kept as a String, so callers must parse it before any arithmetic.
         */
        private String taskNum;
        private TrialPlayBean trialInfo;

        public BeanGame getGame() {
            return game;
        }

        public void setGame(BeanGame game) {
            this.game = game;
        }

        public String getRuleDesc() {
            return ruleDesc;
        }

        public void setRuleDesc(String ruleDesc) {
            this.ruleDesc = ruleDesc;
        }

        public String getTaskNum() {
            return taskNum;
        }

        public void setTaskNum(String taskNum) {
            this.taskNum = taskNum;
        }

        public TrialPlayBean getTrialInfo() {
            return trialInfo;
        }

        public void setTrialInfo(TrialPlayBean trialInfo) {
            this.trialInfo = trialInfo;
        }
    }
}
