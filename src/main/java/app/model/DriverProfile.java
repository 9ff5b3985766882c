/*
 * Immutable value holding a driver's name, email, phone, address parts, country and an integer
 * score. The constructor assigns all of them once, and they are read through public final fields.
 */
package app.model;

import com.briratro.work.data.model.Address;

public class DriverProfile {
    public final String firstName;
    public final String lastName;
    public final String email;
    public final String phone;
    public final Address address;
    public final String city;
    public final String postalCode;
    public final String country;
    public final int score;


    /**
     * No argument is checked, so any object argument may be null.
     */
    public DriverProfile(String firstName, String lastName, String email, String phone, Address address, String city,
                         String postalCode, String country, int score) {

        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
        this.address = address;
        this.city = city;
        this.postalCode = postalCode;
        this.country = country;
        this.score = score;
    }
}
