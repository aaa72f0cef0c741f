#!/usr/bin/env python3
"""Android part of the Maven build (generate-sources).

Unpacks the AARs' classes onto the class paths, compiles and links src/main/res with the
libraries' resources through Debian's aapt2, writes R classes, BuildConfig and Robolectric's
test_config.properties, and gathers the sources to compile (src/main/java less left-out.txt).
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile
from xml.etree import ElementTree

base, target, app_id, version_code, version_name, debug, base_url, maps_key, appsflyer_key, clarity_id = sys.argv[1:11]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ANDROID_NS = '{http://schemas.android.com/apk/res/android}'
APP_PACKAGES = [app_id, 'com.velvetec.ecomsdk']
work = os.path.join(target, 'android')
classes = os.path.join(target, 'classes')
test_classes = os.path.join(target, 'test-classes')
gen = os.path.join(target, 'generated-sources', 'android')
os.makedirs(work, exist_ok=True)


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit('failed: %s\n%s%s' % (' '.join(cmd[:3]), r.stdout, r.stderr))
    return r.stdout


def unpack_jar(data, dest):
    with zipfile.ZipFile(data) as z:
        for n in z.namelist():
            if not n.endswith('/') and not n.startswith('META-INF/versions/'):
                z.extract(n, dest)


def unpack_aar(aar, dest):
    """Copies the AAR's classes.jar and libs/*.jar contents to dest; returns (package, res dir, R.txt)."""
    name = os.path.basename(aar)[:-4]
    out = os.path.join(work, 'aar', name)
    with zipfile.ZipFile(aar) as z:
        if not os.path.isdir(out):
            z.extractall(out)
    stamp = os.path.join(dest, 'META-INF', 'unpacked-aars', name)
    libs = os.path.join(out, 'libs')
    for jar in ['classes.jar'] + ['libs/' + f for f in (sorted(os.listdir(libs)) if os.path.isdir(libs) else [])]:
        if os.path.isfile(os.path.join(out, jar)) and not os.path.isfile(stamp):
            unpack_jar(os.path.join(out, jar), dest)
    os.makedirs(os.path.dirname(stamp), exist_ok=True)
    open(stamp, 'w').close()
    package = ElementTree.parse(os.path.join(out, 'AndroidManifest.xml')).getroot().get('package')
    res = os.path.join(out, 'res')
    return name, package, res if os.path.isdir(res) and os.listdir(res) else None, os.path.join(out, 'R.txt')


def without_macros(src, dest):
    """aapt2 of Android 10 can't read <macro>: put each macro's value in place of @macro/name."""
    macros = {}
    for root, _, files in os.walk(src):
        for f in files:
            text = open(os.path.join(root, f), encoding='utf-8', errors='surrogateescape').read() if f.endswith('.xml') else ''
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                macros[m.group(1)] = m.group(2).strip()
    shutil.copytree(src, dest)
    if not macros:
        return
    for root, _, files in os.walk(dest):
        for f in files:
            if f.endswith('.xml'):
                p = os.path.join(root, f)
                text = open(p, encoding='utf-8', errors='surrogateescape').read()
                new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
                new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], new)
                if new != text:
                    open(p, 'w', encoding='utf-8', errors='surrogateescape').write(new)


def framework_stub():
    """A small APK of package android with the public ids newer than API 29 that libraries use."""
    apk = os.path.join(work, 'framework-stub.apk')
    if os.path.isfile(apk):
        return apk
    known = set()
    for line in run('aapt2', 'dump', 'resources', FRAMEWORK).splitlines():
        m = re.match(r'\s*resource 0x[0-9a-f]+ ([a-z]+)/(\S+)', line)
        if m:
            known.add((m.group(1), m.group(2)))
    jar = os.path.join(target, 'aars', 'android-all.jar')
    types = ['attr', 'color', 'dimen', 'drawable', 'id', 'integer', 'string', 'style', 'array', 'bool',
             'fraction', 'layout', 'anim', 'animator', 'interpolator', 'mipmap', 'plurals', 'raw', 'transition', 'xml']
    out = run('javap', '-constants', '-cp', jar, *['android.R$' + t for t in types])
    entries, cls = [], None
    for line in out.splitlines():
        m = re.match(r'public final class android\.R\$(\w+)', line)
        if m:
            cls = m.group(1)
        m = re.match(r'\s*public static final int (\w+) = (-?\d+);', line)
        if m and cls and (cls, m.group(1)) not in known:
            rid = int(m.group(2)) & 0xffffffff
            if cls == 'attr' and (rid >> 16) & 0xff != 0x01:
                print('framework stub: leaving out attr %s at 0x%08x' % (m.group(1), rid))
                continue
            entries.append((cls, m.group(1), rid))
    vals = os.path.join(work, 'fwstub', 'values')
    os.makedirs(vals, exist_ok=True)
    body = []
    dummy = {'color': '<color name="%s">#000000</color>', 'dimen': '<dimen name="%s">0dp</dimen>',
             'string': '<string name="%s">x</string>', 'integer': '<integer name="%s">0</integer>',
             'bool': '<bool name="%s">false</bool>', 'attr': '<attr name="%s"/>', 'id': '<item type="id" name="%s"/>',
             'style': '<style name="%s"/>', 'drawable': '<drawable name="%s">#000000</drawable>'}
    for cls, name, rid in entries:
        if cls not in dummy:
            continue
        body.append('<public type="%s" name="%s" id="0x%08x"/>' % (cls, name, rid))
        body.append(dummy[cls] % name)
    open(os.path.join(vals, 'values.xml'), 'w').write('<resources>\n%s\n</resources>\n' % '\n'.join(body))
    manifest = os.path.join(work, 'fwstub', 'AndroidManifest.xml')
    open(manifest, 'w').write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    flat = os.path.join(work, 'fwstub.zip')
    run('aapt2', 'compile', '--dir', os.path.join(work, 'fwstub'), '-o', flat)
    run('aapt2', 'link', '-x', '-o', apk, '-I', FRAMEWORK, '--manifest', manifest, flat)
    return apk


def read_symbols(path):
    """R.txt -> {(type, name): (kind, value)}"""
    syms = {}
    for line in open(path):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            syms[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return syms


def write_r(package, syms, dest):
    by_type = {}
    for (t, n), (kind, value) in sorted(syms.items()):
        if kind == 'int[]':
            by_type.setdefault(t, []).append('public static final int[] %s = %s;' % (n, value))
        else:
            by_type.setdefault(t, []).append('public static final int %s = %s;' % (n, value))
    d = os.path.join(dest, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % package)
        for t, lines in by_type.items():
            f.write('  public static final class %s {\n    %s\n  }\n' % (t, '\n    '.join(lines)))
        f.write('}\n')


def source_farm():
    """Links every file of src/main/java that left-out.txt does not name into target/app-src."""
    src = os.path.join(base, 'src', 'main', 'java')
    left_out = set()
    for line in open(os.path.join(base, 'left-out.txt')):
        line = line.strip()
        if line and not line.startswith('#'):
            left_out.add(line.split(':', 1)[0].strip())
    farm = os.path.join(target, 'app-src')
    shutil.rmtree(farm, ignore_errors=True)
    for root, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), src)
            if rel not in left_out:
                os.makedirs(os.path.join(farm, os.path.dirname(rel)), exist_ok=True)
                os.symlink(os.path.join(root, f), os.path.join(farm, rel))


def main():
    source_farm()
    main_aars = sorted(f for f in os.listdir(os.path.join(target, 'aars', 'main')) if f.endswith('.aar'))
    test_aars = sorted(f for f in os.listdir(os.path.join(target, 'aars', 'test'))
                       if f.endswith('.aar') and f not in main_aars)
    libs = [unpack_aar(os.path.join(target, 'aars', 'main', f), classes) for f in main_aars]
    for f in test_aars:
        unpack_aar(os.path.join(target, 'aars', 'test', f), test_classes)

    stub = framework_stub()
    flats = []
    for name, package, res, _ in libs:
        if res:
            flat = os.path.join(work, 'flat', name + '.zip')
            if not os.path.isfile(flat):
                fixed = os.path.join(work, 'res', name)
                shutil.rmtree(fixed, ignore_errors=True)
                without_macros(res, fixed)
                os.makedirs(os.path.dirname(flat), exist_ok=True)
                run('aapt2', 'compile', '--dir', fixed, '-o', flat)
            flats.append(flat)
    app_flat = os.path.join(work, 'app.zip')
    run('aapt2', 'compile', '--dir', os.environ.get('APP_RES', os.path.join(base, 'src', 'main', 'res')), '-o', app_flat)
    manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
    apk = os.path.join(work, 'resources.apk')
    r_txt = os.path.join(work, 'R.txt')
    cmd = ['aapt2', 'link', '-o', apk, '-I', FRAMEWORK, '-I', stub, '--manifest', manifest,
           '--auto-add-overlay', '--no-version-vectors', '--output-text-symbols', r_txt]
    for flat in flats:
        cmd += ['-R', flat]
    run(*cmd, '-R', app_flat)

    # R classes: the app's packages get every symbol, each library its own with the linked values.
    linked = read_symbols(r_txt)
    r_src = os.path.join(work, 'r-src')
    shutil.rmtree(r_src, ignore_errors=True)
    for package in APP_PACKAGES:
        write_r(package, linked, r_src)
    per_package = {}
    for name, package, res, lib_r in libs:
        if os.path.isfile(lib_r) and package not in APP_PACKAGES:
            per_package.setdefault(package, set()).update(read_symbols(lib_r))
    for package, keys in per_package.items():
        write_r(package, {k: linked[k] for k in keys if k in linked}, r_src)
    stamp = hashlib.sha1(open(r_txt, 'rb').read() + ' '.join(sorted(per_package)).encode()).hexdigest()
    stamp_file = os.path.join(work, 'r.stamp')
    if not os.path.isfile(stamp_file) or open(stamp_file).read() != stamp \
            or not os.path.isfile(os.path.join(classes, *app_id.split('.'), 'R.class')):
        sources = [os.path.join(r, f) for r, _, fs in os.walk(r_src) for f in fs]
        listing = os.path.join(work, 'r-sources.txt')
        open(listing, 'w').write('\n'.join(sources))
        run('javac', '-nowarn', '-encoding', 'UTF-8', '--release', '17', '-d', classes, '@' + listing)
        open(stamp_file, 'w').write(stamp)

    d = os.path.join(gen, *app_id.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'BuildConfig.java'), 'w').write(
        'package %s;\n\npublic final class BuildConfig {\n'
        '  public static final boolean DEBUG = %s;\n'
        '  public static final String APPLICATION_ID = "%s";\n'
        '  public static final String BUILD_TYPE = "%s";\n'
        '  public static final int VERSION_CODE = %s;\n'
        '  public static final String VERSION_NAME = "%s";\n'
        '  public static final String BASE_URL = "%s";\n'
        '  public static final String MAPS_API_KEY = "%s";\n'
        '  public static final String APPSFLYER_DEV_KEY = "%s";\n'
        '  public static final String CLARITY_PROJECT_ID = "%s";\n}\n'
        % (app_id, debug, app_id, 'debug' if debug == 'true' else 'release', version_code, version_name,
           base_url, maps_key, appsflyer_key, clarity_id))

    tools = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(tools, exist_ok=True)
    open(os.path.join(tools, 'test_config.properties'), 'w').write(
        'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
        % (manifest, apk, app_id))


main()
