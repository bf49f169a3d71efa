// Waila stand-in: prints and keeps each message sent.
package mcp.mobius.waila.network;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayerMP;

public enum WailaPacketHandler
{
  INSTANCE;

  public final List<String> sent = new ArrayList<>();

  public void sendTo(Object message, EntityPlayerMP player)
  {
    String line = player.func_145782_y() + " <- " + message;
    System.out.println(line);
    this.sent.add(line);
  }
}
