package com.torberen.entity;

/**
 * One help-center entry: a question and its answer.
 */
public class HelpCenterBean {

    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
