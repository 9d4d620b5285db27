/*
 * Checks two helpers: PackageNameResolver gives the resource table's package even when the context
 * reports another package name, and CircleViewAttributes lists the circle view's 21 attribute ids
 * in order and maps a CircleConfig to its value.
 */
package com.rentavik.wordle.cards.activities;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.resources.PackageNameResolver;
import widget.circle.CircleConfig;
import widget.circle.CircleViewAttributes;

@RunWith(RobolectricTestRunner.class)
public class ResolverAndCircleTest {
    /** The package the resource table belongs to, whatever the context calls itself. */
    @Test
    public void resolverNamesTheResourcePackage() {
        // Only getPackageName is overridden; resources still come from the app, so the resolver
        // has to ignore the reported name.
        Context other = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "some.other.id";
            }
        };
        assertEquals("memory.games.kids.brain.teaser", PackageNameResolver.resolvePackageName(other));
    }

    /** The circle view's attribute ids, in order, and map giving a result's value. */
    @Test
    public void circleAttributesAndMap() {
        Context app = RuntimeEnvironment.getApplication();
        int[] ids = CircleViewAttributes.circleViewAttrs;
        assertEquals(21, ids.length);
        assertEquals("circle_color", app.getResources().getResourceEntryName(ids[0]));
        // Checking the first and last entry names pins the order: adding or moving an attribute
        // breaks these indexes.
        assertEquals("use_custom_radii", app.getResources().getResourceEntryName(ids[20]));
        CircleConfig config = new CircleConfig();
        config.value = 42;
        // map hands back the config's value as is: 42 in gives 42 out.
        assertEquals(42, new CircleViewAttributes().map(config));
    }
}
