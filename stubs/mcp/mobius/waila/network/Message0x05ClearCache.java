// Waila stand-in: clears all, an entity id, or x, y, z.
package mcp.mobius.waila.network;

import java.util.Arrays;

public class Message0x05ClearCache
{
  private final int[] target;

  public Message0x05ClearCache(int... target)
  {
    this.target = target;
  }

  @Override
  public String toString()
  {
    return "clear " + Arrays.toString(this.target);
  }
}
