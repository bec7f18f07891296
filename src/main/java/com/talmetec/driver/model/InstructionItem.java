package com.talmetec.driver.model;

import com.talmetec.driver.app.TalmetecApplication;
import com.talmetec.driver.util.LocaleManager;

import java.io.Serializable;
import java.util.Objects;

/**
 * One item of a restaurant assignment; quantity is null when the server sends none.
 */
public class InstructionItem implements Serializable {
    private String name;
    private String foreign_name;
    private Integer quantity;

    public String getName() {
        return name;
    }

    public String getForeign_name() {
        return foreign_name;
    }

    public Integer getQuantity() {
        return quantity;
    }

    /**
     * English shows the name; other languages show the foreign name when there is one.
     */
    public String getNameForDisplay() {
        // The null check comes first, so the language is looked up only when a foreign name
        // exists.
        if (foreign_name == null || LocaleManager.getLanguage(TalmetecApplication.getInstance()).equals("en")) {
            return name;
        }
        return foreign_name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        InstructionItem that = (InstructionItem) o;
        // All three fields, quantity included, decide equality, so the same dish with different
        // counts differs; keep hashCode in step.
        return Objects.equals(name, that.name) && Objects.equals(foreign_name, that.foreign_name)
                && Objects.equals(quantity, that.quantity);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, foreign_name, quantity);
    }
}
