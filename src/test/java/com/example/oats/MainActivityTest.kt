/*
 * Runs MainActivity under Robolectric and checks its Compose screen by text: the title, prompt and
 * button show, and NOPE stays absent until the button is clicked. One test also confirms
 * MainActivity is the launcher entry and renders the window to a PNG. Another swaps in
 * GreetingPreview to show it draws the same texts.
 */
package com.example.oats

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun assertScreen() {
        rule.onNodeWithText("OATS 2").assertIsDisplayed()
        rule.onNodeWithText("Only nice people get the flag.").assertIsDisplayed()
        rule.onNodeWithText("I am nice").assertIsDisplayed()
        // NOPE must be absent here, so every caller checks a screen that has not been clicked yet.
        rule.onNodeWithText("NOPE").assertDoesNotExist()
    }

    /** Also the README's start command: saves what the screen shows to target/screen.png. */
    @Test
    fun start() {
        val activity = rule.activity
        val launch = activity.packageManager.getLaunchIntentForPackage(activity.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        assertScreen()
        val view = activity.window.decorView
        // The bitmap takes the decor view's laid-out size, and a zero width or height would make
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun pressingIAmNiceShowsNope() {
        rule.onNodeWithText("I am nice").performClick()
        rule.onNodeWithText("NOPE").assertIsDisplayed()
    }

    @Test
    fun previewDrawsTheSameScreen() {
        rule.runOnUiThread { rule.activity.setContent { GreetingPreview() } }
        assertScreen()
    }
}
