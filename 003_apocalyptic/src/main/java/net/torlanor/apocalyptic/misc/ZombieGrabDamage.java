/*
 * Damages a player carried by a zombie on each run of a Bukkit task, then ejects the rider and
 * cancels after three hits or once the grab breaks.
 */
package net.torlanor.apocalyptic.misc;

import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.scheduler.BukkitRunnable;

public class ZombieGrabDamage extends BukkitRunnable {

    private Zombie zombie;
    private Player player;
    private int timesRun = 0;

    @Override
    public void run() {
        // With timesRun 0, 1 and 2, each run deals 2.0 damage; the fourth run only ejects and
        // cancels.
        if (timesRun != 3){
            if (player.getPassenger() == zombie && !zombie.isDead() && !player.isDead()){
                player.damage(2.0, zombie);
                timesRun++;
            } else {
                player.eject();
                this.cancel();
            }
        } else {
            player.eject();
            this.cancel();
        }

    }

    public ZombieGrabDamage (Zombie grabber, Player grabbed) {
        this.zombie = grabber;
        this.player = grabbed;
    }

}
