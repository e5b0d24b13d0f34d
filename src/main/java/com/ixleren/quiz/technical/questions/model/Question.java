/*
 * Serializable holder for one quiz question: its text, option list, correct answer, category, key
 * and explanation, plus the user's answer and a flag set while it is being taken. toString renders
 * a plain-text summary with CRLF line breaks.
 */
package com.ixleren.quiz.technical.questions.model;

import java.io.Serializable;
import java.util.List;

public class Question implements Serializable {

    private String text, answer, category, key, explanation;
    /** The letter picked in the selected mode, where the explanation field keeps the explanation. */
    private String userAnswer;
    private List<String> options;
    /**
     * Starts false; only setFlagged changes it.
     */
    private boolean flagged = false;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getOptions.
     */
    public void setOptions(List<String> options) {
        this.options = options;
    }

    public void setFlagged(boolean flagged){
        this.flagged = flagged;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public boolean isFlagged(){
        return flagged;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Question :\r\n").append(text).append("\r\n").append("Options : \r\n");
        // options must be set before toString is called, since iterating a null list throws
        // NullPointerException.
        for (String option : options) {
            builder.append(option).append("\r\n");
        }
        // answer is appended as stored, with no lookup into options.
        builder.append("\r\nCorrect Answer : " + answer);
        return builder.toString();
    }
}
