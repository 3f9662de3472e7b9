/*
 * Plain data holder for rate and rebate values, with a nested InfoBean that carries a fuller set
 * of rate figures. Every accessor reads or writes its field directly with no checks, so unset
 * numbers stay 0 and unset strings and info stay null.
 */
package com.quasanex.app.huov7.model;

public class RateBean {

    private int benefit_type;
    /**
     * Held as an int rather than a boolean; nothing in this class gives meaning to particular
     * values.
     */
    private int isfirst;
    private double mem_rate;
    /**
     * The rate is numeric but the rebate is kept as text, so callers must parse it before doing
     * arithmetic with it.
     */
    private String mem_rebate;
    /**
     * Null until setInfo is called, and getInfo returns it as is, so callers must check for null.
     */
    private InfoBean info;

    public int getBenefit_type() {
        return benefit_type;
    }

    public void setBenefit_type(int benefit_type) {
        this.benefit_type = benefit_type;
    }

    public int getIsfirst() {
        return isfirst;
    }

    public void setIsfirst(int isfirst) {
        this.isfirst = isfirst;
    }

    public double getMem_rate() {
        return mem_rate;
    }

    public void setMem_rate(double mem_rate) {
        this.mem_rate = mem_rate;
    }

    public String getMem_rebate() {
        return mem_rebate;
    }

    public void setMem_rebate(String mem_rebate) {
        this.mem_rebate = mem_rebate;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Static nested class, so it can be created without a RateBean; it repeats benefit_type,
     * mem_rate and mem_rebate from the outer class, and nothing here keeps the two copies in step.
     */
    public static class InfoBean {

        private double agent_rate;
        private double sub_agent_rate;
        private int benefit_type;
        private double mem_rate;
        /**
         * The first_ pairs mirror mem_rate and mem_rebate with the same numeric-versus-text split.
         */
        private double first_mem_rate;
        private String mem_rebate;
        private String first_mem_rebate;

        public double getAgent_rate() {
            return agent_rate;
        }

        public void setAgent_rate(double agent_rate) {
            this.agent_rate = agent_rate;
        }

        public double getSub_agent_rate() {
            return sub_agent_rate;
        }

        public void setSub_agent_rate(double sub_agent_rate) {
            this.sub_agent_rate = sub_agent_rate;
        }

        public int getBenefit_type() {
            return benefit_type;
        }

        public void setBenefit_type(int benefit_type) {
            this.benefit_type = benefit_type;
        }

        public double getMem_rate() {
            return mem_rate;
        }

        public void setMem_rate(double mem_rate) {
            this.mem_rate = mem_rate;
        }

        public double getFirst_mem_rate() {
            return first_mem_rate;
        }

        public void setFirst_mem_rate(double first_mem_rate) {
            this.first_mem_rate = first_mem_rate;
        }

        public String getMem_rebate() {
            return mem_rebate;
        }

        public void setMem_rebate(String mem_rebate) {
            this.mem_rebate = mem_rebate;
        }

        public String getFirst_mem_rebate() {
            return first_mem_rebate;
        }

        public void setFirst_mem_rebate(String first_mem_rebate) {
            this.first_mem_rebate = first_mem_rebate;
        }
    }
}
