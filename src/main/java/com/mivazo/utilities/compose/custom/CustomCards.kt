/*
 * Builds a Material card whose tappable title header toggles between two content slots.
 * ExpandableCard keeps the open or closed flag in remembered state and hands CardHeader a callback
 * that flips it. It passes the flag to Content, which animates one slot in while the other shrinks
 * away. The same flag sets the header arrow's rotation through a transition, and every animation
 * here lasts 350 ms, so the arrow and the content move together.
 */
package com.mivazo.utilities.compose.custom

import android.annotation.SuppressLint

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.mivazo.R

object CustomCards {

    /**
     * Lays out a 44 dp header row in which weight(1f) gives the title all the width that is left,
     * pushing the 24 dp arrow to the end. The row and the icon button both invoke
     * onCardArrowClick, so tapping either the title or the arrow toggles the card.
     */
    @Composable
    private fun CardHeader(title: String, arrowRotationDegree: Float, onCardArrowClick: () -> Unit) {
        Row(modifier = Modifier
            .fillMaxHeight()
            .height(44.dp)
            .clickable {
                onCardArrowClick()
            },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End) {
            TextView.Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp)
                    .weight(1f),
                color = colorResource(id = R.color.black),
                fontSize = 18.sp,
                textAlign = TextAlign.Left
            )
            IconButton(modifier = Modifier
                .padding(end = 16.dp)
                .size(24.dp),
                onClick = onCardArrowClick) {
                Icon(
                    painterResource(id = R.drawable.up_arrow_grey_white_bg),
                    contentDescription = null,
                    modifier = Modifier
                        .rotate(arrowRotationDegree)
                )
            }

        }
    }

    /**
     * Shows expandedContent when visible is true and collapsedContent otherwise. On a toggle both
     * AnimatedVisibility blocks run at once with the same remembered specs, so one slot expands
     * while the other shrinks over the same 350 ms.
     */
    @Composable
    private fun Content(
        visible: Boolean = true,
        collapsedContent: @Composable () -> Unit = {},
        expandedContent: @Composable () -> Unit
    ) {
        val enterTransition = remember {
            expandVertically(
                animationSpec = tween(350)
            )
        }
        val exitTransition = remember {
            shrinkVertically(
                animationSpec = tween(350)
            )
        }
        AnimatedVisibility(
            visible = visible,
            enter = enterTransition,
            exit = exitTransition

        ) {
            expandedContent()
        }
        AnimatedVisibility(
            visible = !visible,
            enter = enterTransition,
            exit = exitTransition

        ) {
            collapsedContent()
        }
    }

    /**
     * isExpanded only seeds the remembered state on first composition. Because remember has no
     * key, later values from the caller neither open nor close the card, and only the header tap
     * toggles it afterwards. onCardArrowClick runs after the internal flip, so the caller hears of
     * each toggle but cannot stop it.
     */
    @SuppressLint("UnusedTransitionTargetStateParameter")
    @Composable
    fun ExpandableCard(
        title: String,
        isExpanded: Boolean,
        modifier: Modifier = Modifier,
        shape: Shape = RoundedCornerShape(0.dp),
        backgroundColor: Color = colorResource(id = R.color.white),
        contentColor: Color = contentColorFor(backgroundColor),
        border: BorderStroke? = null,
        elevation: Dp = 0.dp,
        onCardArrowClick: () -> Unit = {},
        contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp),
        fixedContent: @Composable () -> Unit = {},
        collapsedContent: @Composable () -> Unit = {},
        content: @Composable () -> Unit,
    ) {


        val cardState = remember {
            mutableStateOf(isExpanded)
        }



        // The transition state starts at the initial flag, with the opposite flag as its target.
        // The rotation lambda below ignores the state it is given and reads cardState directly,
        // which is the unused-parameter warning that this function's annotation suppresses.
        val transition = updateTransition(remember {
            MutableTransitionState(cardState.value).apply {
                targetState = !cardState.value
            }
        }, "transition")

        // The arrow stays upright while the card is expanded and is turned over while it is collapsed
        val arrowRotationDegree by transition.animateFloat({
            tween(350)
        }, label = "rotationDegreeTransition", targetValueByState = {

            if (cardState.value) {
                0f
            } else {
                180f
            }
        })



        Card(
            modifier = modifier,
            shape = shape,
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            border = border,
            elevation = elevation
        ) {
            Column {
                // Flipping the local state recomposes the card, which swaps the content slots and
                // retargets the arrow; the caller's callback is told afterwards.
                CardHeader(title = title, arrowRotationDegree = arrowRotationDegree, onCardArrowClick = {
                    cardState.value = !cardState.value
                    onCardArrowClick()
                })
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .padding(contentPadding)
                ) {
                    // fixedContent sits above the toggled area and stays visible in both states;
                    // it shares contentPadding with the toggled slots, which defaults to 16 dp on
                    // each side horizontally.
                    fixedContent()
                    Content(cardState.value, collapsedContent, content)
                }

            }
        }
    }
}
