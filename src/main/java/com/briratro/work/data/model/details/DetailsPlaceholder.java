/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.briratro.work.data.model.details;

public class DetailsPlaceholder {}
