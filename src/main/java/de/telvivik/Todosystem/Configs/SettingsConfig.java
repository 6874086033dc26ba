package de.telvivik.Todosystem.Configs;

import de.telvivik.Todosystem.main.Todosystem;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class SettingsConfig {

    public File file;
    public FileConfiguration cfg;

    public SettingsConfig() {
        file = new File("plugins/Todosystem", "Settings.yml");
        cfg = YamlConfiguration.loadConfiguration(file);
    }
    public void createConfig() {
        cfg.options().copyDefaults(true);
        cfg.options().header("TODOsystem by  Nightowl version: "+ Todosystem.getInstance().getDescription().getVersion());
        // Only MySQL.ip is checked. If it exists, none of the five keys is written again, so
        // values an admin has edited survive every save.
        if (!cfg.contains("MySQL.ip")) {
            cfg.set("MySQL.ip","IP");
            cfg.set("MySQL.database","database");
            cfg.set("MySQL.name","name");
            cfg.set("MySQL.password","password");
            cfg.set("Settings.MySQL.activated",true);

        }

        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

}
