/*
 * Mutable holder for five strings: occupation, workcity, workad, housecity and housead. Each has a
 * plain getter and setter with no checks, so any field stays null until its setter runs and takes
 * whatever value is passed.
 */
package biz.minomex.emergency.fragment.Modif.btm.appinfor;

public class RequestBean {

    /**
     * occupation : 职业
     */

    private String occupation;
    /**
     * These four fields, like occupation, change only through their setters, which neither
     * validate nor trim the value.
     */
    private String workcity;
    private String workad;
    private String housecity;
    private String housead;

    public String getWorkcity() {
        return workcity;
    }

    public void setWorkcity(String workcity) {
        this.workcity = workcity;
    }

    public String getWorkad() {
        return workad;
    }

    public void setWorkad(String workad) {
        this.workad = workad;
    }

    public String getHousecity() {
        return housecity;
    }

    public void setHousecity(String housecity) {
        this.housecity = housecity;
    }

    public String getHousead() {
        return housead;
    }

    public void setHousead(String housead) {
        this.housead = housead;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }
}
