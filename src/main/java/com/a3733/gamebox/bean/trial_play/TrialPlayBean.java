/*
 * Serializable record of one trial task: description, id, take count, task content, reward, time
 * and a status code.
 */
package com.a3733.gamebox.bean.trial_play;

import java.io.Serializable;

public class TrialPlayBean implements Serializable {
    private String desc;
    /**
     * The id is a String here, unlike the int ids in BeanQuestion.
     */
    private String id;
    /**
     * Counts and times are stored as Strings, unparsed.
     */
    private String takeTrialNum;
    private String taskContent;
    private String taskReward;
    private String taskTime;
    /**
     * The only numeric field; it stays 0 when never set, and its values are not defined in this
     * class.
     */
    private int trialStatus;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTakeTrialNum() {
        return takeTrialNum;
    }

    public void setTakeTrialNum(String takeTrialNum) {
        this.takeTrialNum = takeTrialNum;
    }

    public String getTaskContent() {
        return taskContent;
    }

    public void setTaskContent(String taskContent) {
        this.taskContent = taskContent;
    }

    public String getTaskReward() {
        return taskReward;
    }

    public void setTaskReward(String taskReward) {
        this.taskReward = taskReward;
    }

    public String getTaskTime() {
        return taskTime;
    }

    public void setTaskTime(String taskTime) {
        this.taskTime = taskTime;
    }

    public int getTrialStatus() {
        return trialStatus;
    }

    public void setTrialStatus(int trialStatus) {
        this.trialStatus = trialStatus;
    }
}
