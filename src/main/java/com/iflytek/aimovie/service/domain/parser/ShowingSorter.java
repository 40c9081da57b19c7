/*
 * A package-private strategy that reorders a list of showings in place.
 */
package com.iflytek.aimovie.service.domain.parser;

import java.util.ArrayList;

interface ShowingSorter {

    void sort(ArrayList list);
}
