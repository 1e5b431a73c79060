/*
 * Supplies the id key, marked with the JPA Id annotation, and the creator name that subclasses
 * inherit as plain getter and setter properties.
 */
package com.selderen.example.entity;

import javax.persistence.Id;

/** The columns that every entity inherits. */
public class BaseEntity {
    @Id
    private Long id;
    private String createdBy;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }
}
