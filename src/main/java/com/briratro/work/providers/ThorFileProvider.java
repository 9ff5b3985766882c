/*
 * Declares a subclass of q.b_2 that adds no members.
 */
package com.briratro.work.providers;

import q.b_2;

public class ThorFileProvider extends b_2 {
}
