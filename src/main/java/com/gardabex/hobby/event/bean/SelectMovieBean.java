/*
 * Holds a chosen film's details as Strings; all fields except name and movieImg share their names
 * with fields of ResponseMarrigeBean.
 */
package com.gardabex.hobby.event.bean;

public class SelectMovieBean {
    public String name;
    public String filmName;
    public String director;
    public String filmTime;
    public String filmType;
    public String actor;
    public String desc;
    public String filmPic;
    public String points;
    public String movieImg;
    public String showDate;
}
