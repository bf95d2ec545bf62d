/*
 * Serializable holder for a contact's id, name and numbers. Only the numbers can be read back
 * here, and the list is kept by reference, so later changes to it show through.
 */
package com.dalberia.pps.models.ui;

import java.io.Serializable;
import java.util.List;

/**
 * A device contact's name with its phone numbers.
 */
public class ContactsNameNumbersModel implements Serializable {
    private int id;
    private String name;
    private List<String> numbers;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getNumbers() {
        return numbers;
    }

    public void setNumbers(List<String> numbers) {
        this.numbers = numbers;
    }
}
