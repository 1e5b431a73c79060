package com.selderen.example.entity;

import javax.persistence.Id;

/** The id that every entity inherits. */
public class BaseEntity {
    @Id
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
