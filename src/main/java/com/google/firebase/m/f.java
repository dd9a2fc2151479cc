/*
 * Declares one lookup from a string to an enum of four levels, each holding a fixed int code from
 * 0 to 3 that d() returns.
 */
package com.google.firebase.m;

public interface f {
    a a(String str);

    enum a {
        NONE(0),
        SDK(1),
        GLOBAL(2),
        COMBINED(3);
        
        private final int j;

        private a(int j) {
            this.j = j;
        }

        public int d() {
            return this.j;
        }
    }
}
