package com.daltezo.ahead.mvp.view.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The idiom board through the app's resources: the layout and the cell id the adapter names by number. */
@RunWith(RobolectricTestRunner.class)
public class IdiomQuestionAdapterTest {

    @Test
    public void blankCellIsFilledWithTheChosenWord() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("item_idiom_question", context.getResources().getResourceEntryName(2131493122));
        IdiomQuestionAdapter adapter = new IdiomQuestionAdapter(context);
        List<String> words = new ArrayList<>(Arrays.asList("一", "心", "一", "意", "", "", "", "", "", "", "", "", "", "", "", ""));
        adapter.setWords(words, 2);
        IdiomQuestionAdapter.QuestionViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);

        adapter.onBindViewHolder(holder, 2);
        assertEquals("", holder.wordView.getText().toString());
        assertNotNull(holder.wordView.getBackground());
        adapter.onBindViewHolder(holder, 5);
        assertNull(holder.wordView.getBackground());

        assertTrue(adapter.fillSelectedWord("二"));
        adapter.onBindViewHolder(holder, 2);
        assertEquals("二", holder.wordView.getText().toString());
    }

    @Test
    public void wrongSizedBoardBecomesSixteenBlanksAndNoBlankCellTakesNoWord() {
        IdiomQuestionAdapter adapter = new IdiomQuestionAdapter(RuntimeEnvironment.getApplication());
        adapter.setWords(Arrays.asList("一", "心"), -1);
        assertEquals(16, adapter.words.size());
        assertEquals("", adapter.getWord(0));
        assertFalse(adapter.fillSelectedWord("二"));
    }
}
