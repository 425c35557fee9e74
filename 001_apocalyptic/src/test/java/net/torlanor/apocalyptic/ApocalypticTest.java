package net.torlanor.apocalyptic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** What the plugin does, loaded by its plugin.yml into the stand-in server. */
public class ApocalypticTest {
	/**
	 * Gives each test its own server folder, so a config.yml written by one test does not carry
	 * into the next.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;
	private World world;
	private World other;
	private JavaPlugin plugin;

	/** A server with the worlds "world" and "other" enables the plugin. */
	private void enable() throws Exception {
		// The list is static and would otherwise still hold the worlds of an earlier test's
		// enable.
		Apocalyptic.worldsUsedOn.clear();
		server = new Server(folder.getRoot());
		world = server.createWorld("world");
		other = server.createWorld("other");
		// This one loader serves plugin.yml here and, later through getConfig, the bundled
		// config.yml whose keys stand in for any the data folder's file lacks.
		plugin = server.loadPlugin(getClass().getClassLoader());
	}

	/**
	 * Places the entity directly, with no CreatureSpawnEvent, so the plugin's spawn handling never
	 * sees it; the cast to T is unchecked.
	 */
	private <T extends Entity> T spawn(EntityType type) {
		return (T) world.spawnEntity(new Location(world, 0, 64, 0), type);
	}

	private boolean cancelled(World in, EntityType type, SpawnReason reason) {
		// The server removes a creature whose spawn event was cancelled, so isDead reports whether
		// a handler cancelled it.
		return server.spawnCreature(new Location(in, 0, 64, 0), type, reason).isDead();
	}

	private void hit(Entity damager, Entity damaged) {
		server.getPluginManager().callEvent(new EntityDamageByEntityEvent(damager, damaged));
	}

	private static Set<PotionEffectType> effects(LivingEntity entity) {
		// Keeps only the types, so durations and amplifiers play no part in the comparisons.
		Set<PotionEffectType> types = EnumSet.noneOf(PotionEffectType.class);
		for (PotionEffect effect : entity.getActivePotionEffects()) {
			types.add(effect.getType());
		}
		return types;
	}

	@Test
	public void enableUsesTheListedWorldsAndWritesTheConfig() throws Exception {
		enable();
		assertEquals(List.of("world"), Apocalyptic.worldsUsedOn);
		assertTrue(new File(folder.getRoot(), "plugins/Apocalyptic/config.yml").exists());
	}

	@Test
	public void alwaysNightSetsTheTimeOfListedWorldsOnly() throws Exception {
		enable();
		// The unlisted world is expected to keep its starting time of 0.
		server.getScheduler().tick(3);
		assertEquals(1578000, world.getTime());
		assertEquals(0, other.getTime());
	}

	@Test
	public void zombiesInListedWorldsGetFaster() throws Exception {
		enable();
		Zombie zombie = spawn(EntityType.ZOMBIE);
		// The zombie came in without a spawn event, so its speed comes from work the plugin runs
		// during these ticks.
		server.getScheduler().tick(100);
		assertEquals(EnumSet.of(PotionEffectType.SPEED), effects(zombie));
	}

	@Test
	public void spawnsInListedWorldsTurnToZombies() throws Exception {
		enable();
		// With a roll of 1, natural cows and skeletons in the listed world are cancelled and each
		// leaves a zombie; the roll of 0 set further down lets the cow through.
		Apocalyptic.random = new Random() {
			@Override
			public int nextInt(int bound) {
				return 1;
			}
		};
		assertTrue(cancelled(world, EntityType.COW, SpawnReason.NATURAL));
		assertEquals(1, world.getEntitiesByClass(Zombie.class).size());
		assertTrue(cancelled(world, EntityType.SKELETON, SpawnReason.NATURAL));
		assertFalse(cancelled(world, EntityType.ZOMBIE, SpawnReason.NATURAL));
		// Trace: the cow and the skeleton each leave one zombie, and the natural zombie spawn, not
		// cancelled, accounts for seven, itself included.
		assertEquals(1 + 1 + 7, world.getEntitiesByClass(Zombie.class).size());
		assertFalse(cancelled(world, EntityType.ZOMBIE, SpawnReason.CUSTOM));
		// A CUSTOM spawn adds only itself, with no extra zombies.
		assertEquals(1 + 1 + 7 + 1, world.getEntitiesByClass(Zombie.class).size());
		assertFalse(cancelled(other, EntityType.COW, SpawnReason.NATURAL));
		assertFalse(cancelled(other, EntityType.SKELETON, SpawnReason.NATURAL));
		assertEquals(0, other.getEntitiesByClass(Zombie.class).size());
		Apocalyptic.random = new Random() {
			@Override
			public int nextInt(int bound) {
				return 0;
			}
		};
		assertFalse(cancelled(world, EntityType.COW, SpawnReason.NATURAL));
	}

	@Test
	public void zombieHitsApplyTheEffectsThatTheConfigTurnsOn() throws Exception {
		enable();
		Player player = spawn(EntityType.PLAYER);
		hit(spawn(EntityType.ZOMBIE), player);
		// The five effects the bundled config turns on; the skeleton's hit below adds none.
		assertEquals(EnumSet.of(PotionEffectType.BLINDNESS, PotionEffectType.HUNGER, PotionEffectType.CONFUSION,
				PotionEffectType.WEAKNESS, PotionEffectType.SLOW), effects(player));
		Player hitBySkeleton = spawn(EntityType.PLAYER);
		hit(spawn(EntityType.SKELETON), hitBySkeleton);
		assertEquals(EnumSet.noneOf(PotionEffectType.class), effects(hitBySkeleton));
	}

	@Test
	public void aDeadPlayerLeavesAZombieWhereTheyDied() throws Exception {
		enable();
		Player player = (Player) world.spawnEntity(new Location(world, 10, 64, 10), EntityType.PLAYER);
		server.getPluginManager().callEvent(new PlayerDeathEvent(player, new ArrayList<>()));
		List<Zombie> zombies = world.getEntitiesByClass(Zombie.class);
		assertEquals(1, zombies.size());
		assertEquals(player.getLocation().toString(), zombies.get(0).getLocation().toString());
	}

	@Test
	public void disableUnregistersTheHandlers() throws Exception {
		enable();
		server.disablePlugin(plugin);
		// With the plugin's handlers unregistered, a natural skeleton spawn is no longer
		// cancelled.
		assertFalse(cancelled(world, EntityType.SKELETON, SpawnReason.NATURAL));
	}

	@Test
	public void anEmptyWorldsListFallsBackToTheFirstWorld() throws Exception {
		// Written before enable, so this data-folder file wins over the bundled defaults; an empty
		// list is not null, so the defaults do not fill it in.
		Files.writeString(new File(folder.newFolder("plugins", "Apocalyptic"), "config.yml").toPath(), "worlds: []\n");
		enable();
		// "world" is created first, so it is the server's first world.
		assertEquals(List.of("world"), Apocalyptic.worldsUsedOn);
		server.getScheduler().tick(3);
		assertEquals(1578000, world.getTime());
	}

	@Test
	public void paperInHandCuresTheClickedPlayer() throws Exception {
		enable();
		Player patient = spawn(EntityType.PLAYER);
		Player healer = spawn(EntityType.PLAYER);
		hit(spawn(EntityType.ZOMBIE), patient);
		Set<PotionEffectType> hurt = effects(patient);
		server.getPluginManager().callEvent(new PlayerInteractEntityEvent(healer, patient));
		// The healer's hand holds AIR by default, so this first click changes nothing.
		assertEquals(hurt, effects(patient));
		healer.setItemInHand(new ItemStack(Material.PAPER));
		server.getPluginManager().callEvent(new PlayerInteractEntityEvent(healer, patient));
		assertEquals(EnumSet.noneOf(PotionEffectType.class), effects(patient));
		assertEquals(List.of("That should fix you up!"), patient.getMessages());
	}

	@Test
	public void aZombieHoldsAPlayerForThreeHits() throws Exception {
		enable();
		Zombie zombie = spawn(EntityType.ZOMBIE);
		Player player = spawn(EntityType.PLAYER);
		hit(zombie, player);
		// The first zombie to hit rides the player; a second zombie's hit does not replace it.
		assertSame(zombie, player.getPassenger());
		hit(spawn(EntityType.ZOMBIE), player);
		assertSame(zombie, player.getPassenger());
		server.getScheduler().tick(100);
		// 20 health down to 14 is 6 lost, 2 per hit over the hold's three hits, after which the
		// zombie lets go.
		assertEquals(14.0, player.getHealth(), 0);
		assertNull(player.getPassenger());
		Zombie killed = spawn(EntityType.ZOMBIE);
		Player freed = spawn(EntityType.PLAYER);
		hit(killed, freed);
		server.getScheduler().tick(20);
		killed.remove();
		server.getScheduler().tick(20);
		// Removing the holder ends the hold early: 20 down to 18 is only one hit's 2 health.
		assertEquals(18.0, freed.getHealth(), 0);
		assertNull(freed.getPassenger());
	}
}
