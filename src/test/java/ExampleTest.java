/*
 * Runs Example once and checks the exact messages sent: tile data at progress 0 and 1, then a
 * clear for the broken tile's coordinates.
 */
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import mcp.mobius.waila.network.WailaPacketHandler;
import org.junit.Test;

public class ExampleTest
{
  @Test
  public void syncsTheLookedAtTileOnEachChangeThenClearsItWhenBroken()
  {
    Example.main(new String[0]);
    assertEquals(Arrays.asList("1 <- tile {progress=0, x=0, y=65, z=2}", "1 <- tile {progress=1, x=0, y=65, z=2}", "1 <- clear [0, 65, 2]"), WailaPacketHandler.INSTANCE.sent);
  }
}
