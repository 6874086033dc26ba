package de.telvivik.Todosystem.Configs;

import de.telvivik.Todosystem.Utils.Extras.Priority;
import de.telvivik.Todosystem.Utils.Extras.Status;
import de.telvivik.Todosystem.Utils.ItemBuilder;
import de.telvivik.Todosystem.main.Todosystem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class TodoManager {


    public File file;
    public FileConfiguration cfg;



    public TodoManager(){
        file = new File("plugins/Todosystem", "Todo.yml");
        cfg = YamlConfiguration.loadConfiguration(file);


    }

    public void createConfig() {
        cfg.options().copyDefaults(true);
        cfg.options().header("TODOsystem by  Nightowl version: "+ Todosystem.getInstance().getDescription().getVersion());

        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }


    }


    /**
     * Starts empty and only grows through setupIdeas and createIdea, so calling setupIdeas twice
     * lists every stored name twice.
     */
    public ArrayList<String> ideas = new ArrayList<>();

    public void setupIdeas() {
        // Appends the stored names in file order, reading the list from cfg again on each pass.
        for (int i = 0; i < cfg.getStringList("Todos").size(); i++) {
            ideas.add(cfg.getStringList("Todos").get(i));
        }
    }

    public void deleteIdea(String ideaname) {
        // List.remove(Object) drops only the first match, so a name that was added twice stays in
        // the list once.
        ideas.remove(ideaname);
        cfg.set("Todos", ideas);
        cfg.set("todos." + ideaname + ".Creator", null);
        cfg.set("todos." + ideaname + ".ItemStack", null);
        cfg.set("todos." + ideaname + ".Status", null);
        cfg.set("todos." + ideaname + ".Priority", null);
        cfg.set("todos." + ideaname + ".Description", null);
        // Clearing the whole section also removes keys the lines above leave alone, such as
        // createdat.
        cfg.set("todos." + ideaname, null);
        try {
            File ideaDir = new File(file.getParentFile(), ideaname);
            if (isInsidePluginFolder(ideaDir)) {
                FileUtils.deleteDirectory(ideaDir);
            }
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private boolean isInsidePluginFolder(File dir) throws IOException {
        // the todo's folder is kept inside plugins/Todosystem, never another server folder
        File base = file.getParentFile().getCanonicalFile();
        // Canonical paths resolve ".." and links before the check. Path.startsWith compares whole
        // path elements, so a name of ".." resolves to plugins and is rejected, and so is a name
        // that resolves to the plugin folder itself.
        File target = dir.getCanonicalFile();
        return target.toPath().startsWith(base.toPath()) && !target.equals(base);
    }

    public void createIdea(Player p, String name) {
        // The time reads day.month.year hour:minute without zero padding, so minute 7 is written
        // ":7". MONTH counts from 0, hence the +1.
        Calendar kal1 = new GregorianCalendar();
        kal1.setTime(new Date());
        int year = kal1.get(Calendar.YEAR);
        int mnth = kal1.get(Calendar.MONTH)+1;
        int date = kal1.get(Calendar.DAY_OF_MONTH);
        int hour = kal1.get(Calendar.HOUR_OF_DAY);
        int min = kal1.get(Calendar.MINUTE);
        String time = date+"."+mnth+"."+year+" "+hour+":"+min;
        // A name that already exists is added again, and its fields below are overwritten.
        ideas.add(name);
        cfg.set("Todos", ideas);
        setItemStack(name, new ItemBuilder(Material.STAINED_CLAY, 1, (byte) 14).build());
        setCreator(name, p.getName());
        setStatus(name, Status.PENDING);
        setPriority(name, Priority.NO_PRIORITY);
        setDescription(name, Arrays.asList("No description was found!", "add a new Line."));
        setcreatedtime(name, time);
    }

    public void setCreator(String Ideaname, String playername) {
        cfg.set("todos." + Ideaname + ".Creator", playername);
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setStatus(String Ideename, Status status) {
        // color codes are stored with '%' in place of '§'
        cfg.set("todos." + Ideename + ".Status", Todosystem.getInstance().getMethods().changeStatustoString(status).replace("§", "%"));
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void setPriority(String Ideename, Priority priority) {
        cfg.set("todos." + Ideename + ".Priority", Todosystem.getInstance().getMethods().changePrioritytoString(priority).replace("§", "%"));
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    public void setcreatedtime(String Ideename, String time) {
        cfg.set("todos." + Ideename + ".createdat", time);
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void setItemStack(String Ideename, ItemStack itemStack) {
        cfg.set("todos." + Ideename + ".ItemStack", itemStack);
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The list is stored as given. getDescription casts it back to List<String>.
     */
    public void setDescription(String Ideename, List description) {
        cfg.set("todos." + Ideename + ".Description", description);
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getCreator(String Ideaname) {
        return cfg.getString("todos." + Ideaname + ".Creator");
    }

    public String getStatus(String Ideaname) {
        return cfg.getString("todos." + Ideaname + ".Status");
    }
    public String getcreatedtime(String todoname) {
        return cfg.getString("todos." + todoname + ".createdat");
    }

    public String getPriority(String Ideaname) {
        return cfg.getString("todos." + Ideaname + ".Priority");
    }

    public ItemStack getItemStack(String Ideaname) {
        return cfg.getItemStack("todos." + Ideaname + ".ItemStack");
    }

    public List<String> getDescription(String Ideaname) {
        return (List<String>) cfg.getList("todos." + Ideaname + ".Description");
    }
}
