package app.model;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class MessageTest {

    static Message owned(int ownerId) {
        Message m = new Message();
        m.ownerId = ownerId;
        return m;
    }

    static int last() {
        return ((Message) Message.messages.lastElement()).ownerId;
    }

    @Test
    public void addMessagePlacesReplacesDropsFinishedAndKeepsTwenty() {
        // The list is static, so it is emptied before the test starts.
        Message.messages.removeAllElements();
        Message a = owned(1), b = owned(2), c = owned(3);
        Message.addMessage(a, 0, false);
        Message.addMessage(b, -1, false);
        // With -1, b was added at the bottom. Index 4, past the end, put c on top.
        Message.addMessage(c, 4, false);
        assertEquals(Arrays.asList(c, a, b), Message.messages);
        // The same owner takes the old one's place, or the top when adjacent.
        Message b2 = owned(2), a2 = owned(1);
        Message.addMessage(b2, 0, false);
        Message.addMessage(a2, -1, true);
        assertEquals(Arrays.asList(a2, c, b2), Message.messages);
        // A finished one met before the match is dropped.
        c.current = c.total = 2;
        Message b3 = owned(2);
        Message.addMessage(b3, 0, false);
        assertEquals(Arrays.asList(a2, b3), Message.messages);
        // Past 20 the bottom one goes, even the one just added.
        for (int i = 10; i < 40; i++)
            Message.addMessage(owned(i), -1, false);
        assertEquals(20, Message.messages.size());
        assertEquals(27, last());
        // Added on top, 50 pushes out the bottom one, 27, which leaves 26 last.
        Message.addMessage(owned(50), 0, false);
        assertEquals(50, ((Message) Message.messages.firstElement()).ownerId);
        assertEquals(26, last());
    }
}
