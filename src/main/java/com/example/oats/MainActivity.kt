/*
 * Shows a full-screen background image with a title, a prompt, a button and a text line over it.
 * Pressing the button calls showFlag with a MutableState created in Greeting. The last Text reads
 * that state, so any value showFlag writes there recomposes and appears on screen. The button
 * passes false, so the state receives "NOPE".
 */
package com.example.oats

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.example.oats.ui.theme.OatsTheme

/**
 * Activity entry point that installs the Compose tree wrapped in the app theme.
 */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            OatsTheme {
                Greeting()
            }
        }
    }
}

@Composable
fun Greeting() {
    val image = painterResource(id = R.drawable.img2)
    // remember keeps the same state object across recompositions, so text set by the button
    // survives redraws. It starts empty, so the last Text shows nothing until the button is
    // pressed.
    val flagText = remember { mutableStateOf("") }

    // Children of a Box are drawn in order, so the image is painted first and the centered column
    // lies on top of it.
    Box(modifier = Modifier.fillMaxSize()) {
        Box {
            Image(
                painter = image,
                contentDescription = null,
                contentScale = ContentScale.FillHeight,
            )
        }

        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column {
                Text(
                    text = "OATS 2",
                    modifier = Modifier.background(Color.Black),
                    color = Color.White,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.ExtraBold
                )

                Text(
                    text = "Only nice people get the flag.",
                    modifier = Modifier.background(Color.Black),
                    color = Color.White
                )

                Button(onClick = { showFlag(flagText, false) }, shape = RectangleShape, colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Black,
                    contentColor = Color.White,
                    disabledContainerColor = Color.Black,
                    disabledContentColor = Color.Gray,
                )) {
                    Text(text = "I am nice")
                }

                // Reading flagText.value here subscribes this Text to the state, so a write from
                // showFlag triggers a redraw.
                Text(
                    text = flagText.value,
                    modifier = Modifier.background(Color.Black),
                    color = Color.White
                )
            }
        }
    }
}

/**
 * Writes its result into the passed state rather than returning it. isNice picks between
 * assembling a string from the array and the fixed "NOPE".
 */
private fun showFlag(flagText: MutableState<String>, isNice: Boolean) {
    if (isNice) {
        val nice6 = 42
        val nice7 = 58 + nice6
        val nice8 = nice6 * nice7 + nice7
        val nice2 = 8
        val nice3 = 9

        val nice5 = arrayOf(
            "zefiluhfz",
            "nelsqefvon",
            "maqzpeiuvfbqddela",
            "vcnbdqiyfub",
            "camw33pus",
            "woohvfdowinoo",
            "oiuyqecqer",
            "lusg9876hdfskj",
            "igc",
            "tf"
        )

        // Joins two entries at fixed indices, a brace, and two entries whose indices are products
        // reduced modulo the array size. The modulo keeps each index within 0 to size-1, whatever
        // the products are.
        val fContent = nice5[nice2] + nice5[nice3] + "{" + nice5[nice8 % nice5.size] + nice5[nice8 * nice7 % nice5.size]
        val flag = fContent + "}"
        flagText.value = flag
    } else {
        flagText.value = "NOPE"
    }


}

/**
 * Renders Greeting inside the theme in the IDE preview, without starting the activity.
 */
@Preview(showBackground = true)
@Composable
fun GreetingPreview() {
    OatsTheme {
        Greeting()
    }
}
