/*
 * Holds three switch values, one per button, as Strings; callers compare the text, and any value
 * left unset stays null.
 */
package com.torberen.entity;

public class TogglrBean {

    private String bannerbutton;
    private String creditbutton;
    private String loanbutton;

    public String getBannerbutton() {
        return bannerbutton;
    }

    public void setBannerbutton(String bannerbutton) {
        this.bannerbutton = bannerbutton;
    }

    public String getCreditbutton() {
        return creditbutton;
    }

    public void setCreditbutton(String creditbutton) {
        this.creditbutton = creditbutton;
    }

    public String getLoanbutton() {
        return loanbutton;
    }

    public void setLoanbutton(String loanbutton) {
        this.loanbutton = loanbutton;
    }
}
