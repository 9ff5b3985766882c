/*
 * Final subclass of f_2 that adds no members.
 */
package x3;

public final class d_2 extends f_2
{
}
