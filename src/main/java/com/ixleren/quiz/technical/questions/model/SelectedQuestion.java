/*
 * Serializable holder for one nq_selected_questions row, filled by QuizDao; selectedId is stored
 * but has no getter.
 */
package com.ixleren.quiz.technical.questions.model;

import java.io.Serializable;

public class SelectedQuestion implements Serializable {

    private long selectedId;
    private String questionId;

    public String getQuestionId(){
        return this.questionId;
    }

    public void setSelectedId(long id){
        this.selectedId = id;
    }

    public void setQuestionId(String id){
        this.questionId = id;
    }
}
