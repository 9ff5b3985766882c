package customfield;

/**
 * One option of a choice custom field as the editors show it: its name, whether it is selected,
 * and the option's id.
 */
public class CustomFieldOption2 {

    public final String name;
    public boolean selected;
    public final Long id;

    public CustomFieldOption2(String name, boolean selected, Long id) {
        this.name = name;
        this.selected = selected;
        this.id = id;
    }
}
