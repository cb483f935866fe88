/*
 * Declares an empty abstract type with no members.
 */
package com.rallara.vend.views.elec_prepaid;

public abstract class ActivityEditPresenter {
}
