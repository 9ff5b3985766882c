package com.briratro.work.data.model.details;

/**
 * A job status as the status screen shows it: the company's status id and its name.
 */
public class Status {

    public Integer id;

    public String name;

    public Status(Integer id, String name) {
        this.id = id;
        this.name = name;
    }
}
