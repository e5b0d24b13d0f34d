/*
 * Serializable holder for one nq_history row, filled by QuizDao.getHistory and written by
 * saveHistory.
 */
package com.ixleren.quiz.technical.questions.model;

import java.io.Serializable;

public class HistoryRecord implements Serializable {

    /**
     * Set from history_id when reading, but it has no getter and saveHistory leaves it out, so the
     * database assigns it.
     */
    private long id;
    private String date;
    private String time;
    private String score;
    private String percent;

    public String getDate(){
        return date;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setDate(String date){
        this.date = date;
    }

    public String getTime(){
        return time;
    }

    public void setTime(String time){
        this.time = time;
    }

    public String getScore(){
        return this.score;
    }

    public void setScore(String score){
        this.score = score;
    }

    public String getPercent(){
        return this.percent;
    }

    public void setPercent(String percent){
        this.percent = percent;
    }

    @Override
    public String toString(){
        // Fields joined by single spaces; an unset field prints as "null".
        return date + " " + time + " " + score + " " + percent;
    }
}
