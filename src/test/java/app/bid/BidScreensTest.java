package app.bid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.games.rngames.R;

import org.junit.Test;

public class BidScreensTest extends BidTestCase {

    @Test
    public void singleDigit() {
        open(0);
        pick(R.id.btnPickDate, 0);
        pick(R.id.btnType, 0);
        enter(R.id.acTextSingleDigit, "7");
        enter(R.id.edtPoints, "20");
        assertNull(add());
        submitAndConfirm();
        assertEquals(980, user.wallet);
        assertEquals("7", backend.store.bids.get(0).get("digit").getAsString());
    }
}
